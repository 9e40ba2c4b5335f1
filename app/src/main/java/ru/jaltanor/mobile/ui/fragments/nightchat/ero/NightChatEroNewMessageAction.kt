/*
 * Adds one message item to the chat and passes a follow-up block. That block counts the message,
 * may show the albums promo, scrolls to the bottom and hides the limit bar.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import ru.jaltanor.mobile._new.core.extensions.gone
import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

internal class NightChatEroNewMessageAction(private val fragment: NightChatEroChatFragment, private val item: NightChatMessageItem) : () -> Unit {
    override fun invoke() {
        fragment.addNewMessage(item) {
            fragment.newMessageCount++
            fragment.showPromoAlbumsMessageIfNeed()
            fragment.scrollBottomIsVisible()
            fragment.getBindingSafe()?.rlLimit?.gone()
        }
    }
}
