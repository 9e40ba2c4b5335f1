package ru.jaltanor.mobile.ui.activities

import java.util.TimerTask

internal class BottomBannerTask(
        private val activity: MainActivity3,
        private val placeId: Int?,
        private val name: String?
) : TimerTask() {

    override fun run() {
        // TimerTask runs off the main thread, so the banner reload is posted to the UI thread.
        activity.runOnUiThread { activity.reloadBottomBanner(placeId, name) }
        // Raises the remaining time to at least one full interval, never lowering it.
        if (activity.msLeftUpdateBottomBanner < activity.mTimeUpdateBottomBanner) {
            activity.msLeftUpdateBottomBanner = activity.mTimeUpdateBottomBanner
        }
    }
}
