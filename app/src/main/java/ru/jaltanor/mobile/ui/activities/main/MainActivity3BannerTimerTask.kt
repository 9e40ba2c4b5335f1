package ru.jaltanor.mobile.ui.activities.main

import java.util.TimerTask

internal class MainActivity3BannerTimerTask (
        private val activity: MainActivity3,
        private val placeId: Int?,
        private val name: String?,
): TimerTask() {
    /**
     * Runs on the timer thread. The reload is only queued to the UI thread, so the check below may
     * run before the reload does.
     */
    override fun run() {
        activity.runOnUiThread() { activity.reloadBottomBanner(placeId, name) }
        // Если таймаут обновления меньше чем таймаут таймера, то используем таймаут таймера.
        // Для этого проверяем если msLeftUpdateBottomBanner < mTimeUpdateBottomBanner, тогда msLeftUpdateBottomBanner =
        // mTimeUpdateBottomBanner
        if (activity.msLeftUpdateBottomBanner < activity.mTimeUpdateBottomBanner) activity.msLeftUpdateBottomBanner = activity.mTimeUpdateBottomBanner
    }
}
