/*
 * Waits the given time, ignoring each tick at the given interval, then calls the fragment's
 * hideTyping when it finishes.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.os.CountDownTimer

class TypingTimer(millis: Long, interval: Long, private val fragment: NightChatDarkChatFragment): CountDownTimer(millis, interval) {
    override fun onFinish() {
        fragment.hideTyping()
    }
    override fun onTick(millisUntilFinished: Long) {

    }
}
