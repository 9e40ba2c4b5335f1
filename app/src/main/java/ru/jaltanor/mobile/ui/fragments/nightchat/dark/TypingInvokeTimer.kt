/*
 * Waits the given time, then calls the fragment's hideTyping. Ticks at the refresh interval do
 * nothing.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.os.CountDownTimer

class TypingInvokeTimer(millis: Long, refresh: Long, private val fragment: NightChatDarkChatFragment): CountDownTimer(millis, refresh) {
    override fun onFinish() {
        fragment.hideTyping()
    }

    override fun onTick(millisUntilFinished: Long) {}
}
