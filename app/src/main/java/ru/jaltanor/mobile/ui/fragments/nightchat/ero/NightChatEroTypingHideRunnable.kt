/*
 * A Runnable form of a call to the fragment's reShowTyping.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

class NightChatEroTypingHideRunnable(private val fragment: NightChatEroChatFragment) : Runnable {
    override fun run() {
        fragment.reShowTyping()
    }
}
