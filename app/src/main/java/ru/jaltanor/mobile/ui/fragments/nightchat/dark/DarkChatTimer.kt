/*
 * Counts down the given milliseconds in one-second ticks, writing the remaining time as mm:ss into
 * the fragment's timer view, then calls the fragment's stopTimer when it finishes.
 */
package ru.jaltanor.mobile.ui.fragments.nightchat.dark

import android.os.CountDownTimer
import ru.jaltanor.mobile.utils.DateTime

class DarkChatTimer(millis: Long, private val fragment: NightChatDarkChatFragment): CountDownTimer(millis, 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        fragment.bindingSafe?.tvTimer?.let { tvTimer ->
            tvTimer.post {
                fragment.bindingSafe?.tvTimer?.text = DateTime.formatMillisBy("mm:ss", millisUntilFinished, true)
            }
        }
    }

    override fun onFinish() {
        fragment.stopTimer()
    }
}
