/*
 * Remembers which event names have been sent, as one string set under "sentEvents" in the
 * "StatAfCache" file. checkEvent tells the listener whether the name was already present and adds
 * it if not, so only the first check for a name reports false.
 */
package ru.jaltanor.mobile._new.data.local.prefs

import timber.log.Timber

class TrafficStatCachePrefs : BasePrefs("StatAfCache") {

    private val key = "sentEvents"

    fun interface CheckListener {
        fun onChecked(isExist: Boolean)
    }

    fun isSent(eventName: String) = getStringSet(key).contains(eventName)


    fun checkEvent(eventName: String, listener: CheckListener) {
        Timber.d("checkEvent: $eventName")
        if (isSent(eventName)) {
            Timber.d("checkEvent: exist")
            listener.onChecked(true)
        } else {
            Timber.d("checkEvent: not exist")
            // getStringSet returns a fresh copy, so the name is added to that copy and the whole
            // set is written back.
            val set = getStringSet(key)
            set.add(eventName)
            setStringSet(key, set)
            Timber.d("checkEvent: save $eventName. Set= $set")
            listener.onChecked(false)
        }
    }

    companion object {

        private var _instance: TrafficStatCachePrefs? = null

        @get:Synchronized
        @JvmStatic
        val instance: TrafficStatCachePrefs
            get() {
                if (_instance == null) {
                    _instance = TrafficStatCachePrefs()
                }
                return _instance!!
            }
    }
}
