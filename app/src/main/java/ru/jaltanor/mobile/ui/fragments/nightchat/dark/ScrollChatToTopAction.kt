/*
 * Smooth-scrolls the chat list to position 0, doing nothing when bindingSafe is null.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

internal class ScrollChatToTopAction(private val fragment: NightChatDarkChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.bindingSafe?.rvChat?.smoothScrollToPosition(0)
    }
}
