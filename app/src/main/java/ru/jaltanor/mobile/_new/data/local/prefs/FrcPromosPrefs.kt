/*
 * Keeps per-promo popup state in the "AppPromosPrefs" store from BasePrefs and exposes one lazily
 * created shared instance.
 */
package ru.jaltanor.mobile._new.data.local.prefs

/**
 * The file name differs from the class name. Every key is prefixed with the promo name.
 */
class FrcPromosPrefs: BasePrefs("AppPromosPrefs") {

    /**
     * Returns 0 for a promo never recorded.
     */
    fun getPopupLastShowLaunch(promoName: String): Int = getInt("${promoName}_popupShowed")

    /**
     * Writes the same "_popupShowed" key the getter reads, so the stored launch number
     * round-trips.
     */
    fun setPopupLastShowLaunch(promoName: String, value: Int) =
        setInt("${promoName}_popupShowed", value)

    fun setPopupStop(promoName: String, stopped: Boolean) =
            setBoolean("${promoName}_popupStopped", stopped)

    fun isPopupStopped(promoName: String) =
            getBoolean("${promoName}_popupStopped")

    /**
     * Uses a separate key from "_popupStopped", so stopping the chat popup leaves the regular
     * popup flag unchanged.
     */
    fun setChatPopupStop(promoName: String, stopped: Boolean) =
            setBoolean("${promoName}_chatPopupStopped", stopped)

    fun isChatPopupStopped(promoName: String) =
            getBoolean("${promoName}_chatPopupStopped")

    companion object {

        private var _instance: FrcPromosPrefs? = null

        // The synchronized getter runs the null check and creation under one lock, so concurrent
        // first calls share one instance.
        @get:Synchronized
        @JvmStatic
        val instance: FrcPromosPrefs
            get() {
                if (_instance == null) {
                    _instance = FrcPromosPrefs()
                }
                return _instance!!
            }
    }
}
