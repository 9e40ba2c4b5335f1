/*
 * Suppresses repeated statistics events. For each event name it stores an md5 of the params'
 * toString(), and it calls the listener only when that hash differs from the saved one. A separate
 * one-time mode stores a fixed marker under the event name. Both modes use the event name as the
 * key in the same "StatCache" file, so one name used in both modes overwrites the other's value.
 */
package ru.jaltanor.mobile._new.data.local.prefs

import ru.jaltanor.mobile._new.core.extensions.md5

import timber.log.Timber

class StatisticCachePrefs : BasePrefs("StatCache") {

    interface CheckListener {
        fun changed()
    }

    /**
     * The new hash is saved before the listener runs, so a nested check for the same params inside
     * changed() sees no change.
     */
    fun checkCache(eventName: String, params: Any?, listener: CheckListener) {
        Timber.d("checkCache: $eventName=${params?.toString()}")
        if (isChanged(eventName, params)) {
            saveCache(eventName, params)
            listener.changed()
            Timber.d("checkCache: Changed")
            Timber.d("checkCache: Save $eventName=${params?.toString()}")
        } else {
            Timber.d("checkCache: Not changed")
        }
    }

    /**
     * No saved value gives true. A saved value with null params gives false. Otherwise the result
     * is true only if the md5 differs, so saving "a" and then checking "b" gives true.
     */
    fun isChanged(name: String, params: Any?): Boolean {
        return (getString(name)?.let { savedMd5 ->
            params?.let {
                savedMd5 != params.toString().md5()
            } ?: false
        }) ?: true
    }

    /**
     * Null params store null, which removes the key, so the next isChanged returns true.
     */
    fun saveCache(eventName: String, params: Any?) {
        val md5 = params?.toString()?.md5()
        setString(eventName, md5)
    }

    /**
     * The listener runs before the marker is saved. Later calls for the same name do nothing.
     */
    fun checkOneTime(eventName: String, listener: OneTimeListener) {
        if (isSavedOneTime(eventName)) {
            Timber.d("checkOneTime: Saved")
        } else {
            listener.isNotSaved()
            saveCacheOneTime(eventName)
            Timber.d("checkCache: Not saved")
        }
    }

    /**
     * Any stored string counts, including an md5 left by checkCache under the same name.
     */
    fun isSavedOneTime(name: String): Boolean {
        return getString(name) != null
    }

    fun saveCacheOneTime(eventName: String) {
        setString(eventName, "OneTime")
    }

    interface OneTimeListener {
        fun isNotSaved()
    }

    companion object {

        private var _instance: StatisticCachePrefs? = null

        @get:Synchronized
        @JvmStatic
        val instance: StatisticCachePrefs
            get() {
                if (_instance == null) {
                    _instance = StatisticCachePrefs()
                }
                return _instance!!
            }
    }
}
