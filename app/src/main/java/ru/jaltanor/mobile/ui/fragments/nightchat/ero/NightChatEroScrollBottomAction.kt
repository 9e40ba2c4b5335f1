/*
 * Wraps the fragment's scroll-to-bottom call as a () -> Unit callback.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

internal class NightChatEroScrollBottomAction(private val fragment: NightChatEroChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.scrollBottomIsVisible()
    }
}
