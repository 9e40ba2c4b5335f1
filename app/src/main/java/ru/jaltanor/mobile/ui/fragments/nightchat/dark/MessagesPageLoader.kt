/*
 * Paging callback that ignores the page number and loads messages by messageId through the
 * fragment.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

internal class MessagesPageLoader(private val fragment: NightChatDarkChatFragment) : (Int, Long) -> Unit {
    override fun invoke(page: Int, messageId: Long) {
        fragment.getMessages(messageId)
    }
}
