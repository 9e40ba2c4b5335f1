/*
 * Forwards each long-clicked chat message item to the fragment's onMessageLongClick, so the
 * adapter needs only a plain function.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import kotlin.Unit

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

internal class ChatAdapterLongClickAction(
    private val fragment: NightChatDarkChatFragment,
) : Function1<NightChatMessageItem, Unit> {

    override fun invoke(longClickedItem: NightChatMessageItem) =
        fragment.onMessageLongClick(longClickedItem)
}
