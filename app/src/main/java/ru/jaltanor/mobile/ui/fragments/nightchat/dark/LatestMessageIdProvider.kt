/*
 * Gives the messageId of the last NightChatMessageItem in the fragment's chat list, or 0 when the
 * list holds no such item.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

internal class LatestMessageIdProvider(private val fragment: NightChatDarkChatFragment) : () -> Long {
    override fun invoke(): Long =
        (fragment.chatAdapter.currentList
            .lastOrNull { it is NightChatMessageItem } as? NightChatMessageItem)?.messageId ?: 0L
}
