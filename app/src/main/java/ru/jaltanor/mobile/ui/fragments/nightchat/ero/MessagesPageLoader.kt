/*
 * A page-load callback that asks the fragment for messages using only lastMessageId; currentPage
 * is ignored.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

internal class MessagesPageLoader(
    private val fragment: NightChatEroChatFragment
) : (Int, Long) -> Unit {

    override fun invoke(currentPage: Int, lastMessageId: Long) {
        fragment.getMessages(lastMessageId)
    }

}
