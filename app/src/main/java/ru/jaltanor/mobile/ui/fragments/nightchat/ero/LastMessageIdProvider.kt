/*
 * Supplies the id of the newest message item in the fragment's chat adapter list.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import ru.jaltanor.mobile.ui.adapters.nightchat.chat.NightChatMessageItem

internal class LastMessageIdProvider(
    private val fragment: NightChatEroChatFragment
) : () -> Long {

    override fun invoke(): Long {
        // Scans backwards from the end of the list and skips items that are not message items.
        // Returns 0 when there is none, for example when the list is empty.
        return fragment.chatAdapter.currentList
            .asReversed()
            .firstOrNull { it is NightChatMessageItem }
            ?.run { this as NightChatMessageItem }
            ?.messageId
            ?: 0L
    }

}
