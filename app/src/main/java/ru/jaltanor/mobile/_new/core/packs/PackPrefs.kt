/*
 * Persists per-pack counters and flags in one private SharedPreferences file, through a single
 * process-wide instance. The typed getters and setters log each access and write with apply, so a
 * change is visible in memory at once and reaches disk asynchronously. The pack-specific methods
 * build keys from a constant prefix, an underscore and the pack id; for example, pack 42's cancel
 * flag is paymentCanceled_42. The show rules also call the generic getInt and set with key strings
 * of their own.
 */
package ru.jaltanor.mobile._new.core.packs

import android.content.Context
import android.content.SharedPreferences

import ru.jaltanor.mobile.Fotostrana

import timber.log.Timber

/**
 * The prefix names the preferences file. Because the constructor is private, only getInstance
 * creates instances, and it passes no argument, so the file is always packsPrefs.
 */
class PackPrefs private constructor(prefix: String = PREF_NAME) {

    companion object {

        private const val PREF_NAME = "packsPrefs"
        private const val SHOW_RETARGET_ON_START = "showRetargetOnStart"
        private const val PAYMENT_CANCELED = "paymentCanceled"
        private const val PRODUCT_BUY_CLICKED = "productBuyClick"
        private const val PRODUCT_POSITION = "productPosition"
        private const val PACK_POSITION = "packPosition"
        private const val RETARGET_POSITION = "retargetPosition"

        private var _instance: PackPrefs? = null

        /**
         * Synchronized, so concurrent first calls create just one instance; every later call
         * returns the cached one.
         */
        @Synchronized
        fun getInstance(): PackPrefs {
            if (_instance == null) {
                _instance = PackPrefs()
            }
            return _instance!!
        }
    }

    /**
     * Opened once, when the single instance is built, with the context from
     * Fotostrana.getAppContext().
     */
    private val sp: SharedPreferences = Fotostrana.getAppContext().getSharedPreferences(prefix, Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int): Int {
        Timber.d("get: $key, default= $default")
        return sp.getInt(key, default)
    }

    fun set(key: String, value: Int) {
        Timber.d("set: $key = $value")
        sp.edit().putInt(key, value).apply()
    }

    fun set(key: String, value: Boolean) {
        Timber.d("set: $key = $value")
        sp.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        Timber.d("get: $key, default= $default")
        return sp.getBoolean(key, default)
    }

    /**
     * A missing key counts as 0, so the first increment stores 1.
     */
    fun increment(key: String) {
        val new = getInt(key, 0) + 1
        set(key, new)
        Timber.d("increment: $key = $new")
    }

    /**
     * Removes every key in this file, including the counters kept by the show rules.
     */
    fun clear() {
        sp.edit().clear().apply()
    }

    /**
     * Counts how many times the pack was opened, under the key open_<packId>.
     */
    fun openPack(packId: Long) {
        increment("open_$packId")
    }

    fun getOpenPackCount(packId: Long): Int {
        return getInt("open_$packId", 0)
    }

    /**
     * Defaults to true, so retarget is shown for a pack until setShowRetarget stores false.
     */
    fun isShowRetarget(packId: Long): Boolean {
        return getBoolean("${SHOW_RETARGET_ON_START}_$packId", true)
    }

    fun setShowRetarget(packId: Long, isShow: Boolean) {
        set("${SHOW_RETARGET_ON_START}_$packId", isShow)
    }

    /**
     * The cancel flag and the buy-click flag both default to false, and the methods in this class
     * only ever set them to true.
     */
    fun isPaymentCanceled(packId: Long): Boolean {
        return getBoolean("${PAYMENT_CANCELED}_$packId", false)
    }

    fun paymentCanceled(packId: Long) {
        set("${PAYMENT_CANCELED}_$packId", true)
    }

    fun productBuyClick(packId: Long) {
        set("${PRODUCT_BUY_CLICKED}_$packId", true)
    }

    fun isProductBuyClicked(packId: Long): Boolean {
        return getBoolean("${PRODUCT_BUY_CLICKED}_$packId", false)
    }

    fun setLastOpenedProductTemplatePosition(packId: Long, position: Int) {
        set("${PRODUCT_POSITION}_$packId", position)
    }

    /**
     * Returns -1 when no position was stored for the pack; all three position getters use this
     * default.
     */
    fun getLastOpenedProductTemplatePosition(packId: Long): Int {
        return getInt("${PRODUCT_POSITION}_$packId", -1)
    }

    fun setLastAddedPackTemplatePosition(packId: Long, position: Int) {
        set("${PACK_POSITION}_$packId", position)
    }

    fun getLastAddedPackTemplatePosition(packId: Long): Int {
        return getInt("${PACK_POSITION}_$packId", -1)
    }

    fun setLastOpenedRetargetTemplatePosition(packId: Long, position: Int) {
        set("${RETARGET_POSITION}_$packId", position)
    }

    fun getLastOpenedRetargetTemplatePosition(packId: Long): Int {
        return getInt("${RETARGET_POSITION}_$packId", -1)
    }

}
