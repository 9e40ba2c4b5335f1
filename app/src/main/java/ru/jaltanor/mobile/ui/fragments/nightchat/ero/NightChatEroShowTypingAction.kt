/*
 * Scrolls the chat down, then schedules reShowTyping on the fragment's handler after a random
 * delay from 7000 to 9999 ms. It keeps that runnable in typingHideRun.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.ero

import kotlin.random.Random

internal class NightChatEroShowTypingAction(private val fragment: NightChatEroChatFragment) : () -> Unit {
    override fun invoke() {
        fragment.scrollBottomIsVisible()
        val runnable = Runnable { fragment.reShowTyping() }
        fragment.handler.postDelayed(runnable, Random.nextLong(7000, 10000))
        fragment.typingHideRun = runnable
    }
}
