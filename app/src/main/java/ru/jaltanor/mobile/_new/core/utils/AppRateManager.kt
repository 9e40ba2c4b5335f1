/*
 * Decides whether the app-rating bottom sheet may appear, and shows it through a fragment manager.
 * needShow reads the launch count and the rate and show timestamps from AppRatePrefs. Both public
 * triggerShow overloads lead into the private one, which checks needShow before showing the
 * dialog. Only screenShowSuccess and screenRateSuccess write those timestamps, so the code that
 * displays the dialog must call them.
 */
package ru.jaltanor.mobile._new.core.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.concurrent.TimeUnit
import ru.jaltanor.mobile._new.data.local.prefs.AppRatePrefs
import ru.jaltanor.mobile.ui.AppRateBottomDialog
import ru.jaltanor.mobile.utils.DialogUtils

object AppRateManager {

    private const val SETTINGS_LAUNCH_FROM = 2
    private const val SETTINGS_SHOW_INTERVAL_DAYS = 14

    enum class Source(val eventName: String) {
        MATCH("AfterMatch"),
        INCOMING_LIKE_OPEN("IncomingLikeOpen"),
        CHAT_CLOSE("ChatCloseAfterMessage")
    }

    /**
     * Returns true only when the app has launched at least twice, no rating is recorded (lastRate
     * is 0) and at least 14 whole days have passed since lastShow. toDays truncates, so 13 days
     * and 23 hours counts as 13 and the method returns false.
     */
    fun needShow(): Boolean {
        val appLaunch = AppRatePrefs.instance.appLaunch
        val lastRate = AppRatePrefs.instance.lastRate
        if (appLaunch >= SETTINGS_LAUNCH_FROM && lastRate == 0L) {
            val lastShow = AppRatePrefs.instance.lastShow
            val diff = System.currentTimeMillis() - lastShow
            val diffDays = TimeUnit.MILLISECONDS.toDays(diff)
            if (diffDays >= SETTINGS_SHOW_INTERVAL_DAYS) return true
        }
        return false
    }

    fun triggerShow(activity: FragmentActivity?, source: Source) {
        triggerShow(activity?.supportFragmentManager, source)
    }

    fun triggerShow(fragment: Fragment?, source: Source) {
        triggerShow(fragment?.childFragmentManager, source)
    }

    private fun triggerShow(fragmentManager: FragmentManager?, source: Source) {
        fragmentManager?.let {
            if (needShow())
                DialogUtils.showAllowingStateLoss(it, AppRateBottomDialog.newInstance(source.eventName), "appRate")
        }
    }

    fun screenShowSuccess() {
        AppRatePrefs.instance.lastShow = System.currentTimeMillis()
    }

    fun screenRateSuccess() {
        AppRatePrefs.instance.lastRate = System.currentTimeMillis()
    }
}
