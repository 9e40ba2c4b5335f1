/*
 * Counts down the limit overlay in one-second steps, writing the remaining time into the
 * fragment's limit label, then reloads users when it ends.
 */
package ru.jaltanor.mobile.ui.main.meetings

import android.os.CountDownTimer
import java.text.SimpleDateFormat

class LimitOverlayTimer(
    millis: Long,
    private val fragment: Meeting2Fragment,
    private val simpleDateFormat: SimpleDateFormat
) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.tvLimitTime.text = simpleDateFormat.format(millisUntilFinished)
    }

    override fun onFinish() {
        // A detached fragment is not asked to reload.
        if (fragment.isAdded) {
            fragment.getUsers()
        }
    }
}
