/*
 * Keeps the last show time and last rate time as longs in the "AppRatePrefs" preferences file,
 * each reading 0 until first set. The launch count is not stored here and is read from
 * PromoDialogsPrefs. A single instance is created lazily and shared.
 */
package ru.jaltanor.mobile._new.data.local.prefs

import ru.jaltanor.mobile.utils.PromoDialogsPrefs

class AppRatePrefs : BasePrefs("AppRatePrefs") {

    val appLaunch: Int
        get() = PromoDialogsPrefs.getInstance().appLaunch

    var lastShow: Long
        get() = getLong("lastShowTime", 0L)
        set(time) = setLong("lastShowTime", time)

    var lastRate: Long
        get() = getLong("lastRateTime", 0L)
        set(time) = setLong("lastRateTime", time)

    companion object {

        private var _instance: AppRatePrefs? = null

        // The synchronized getter makes concurrent first calls create only one instance.
        @get:Synchronized
        @JvmStatic
        val instance: AppRatePrefs
            get() {
                if (_instance == null) {
                    _instance = AppRatePrefs()
                }
                return _instance!!
            }
    }
}
