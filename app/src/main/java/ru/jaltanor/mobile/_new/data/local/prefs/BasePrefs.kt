/*
 * Typed get and set helpers over one private SharedPreferences file whose name each subclass
 * passes in, with every read and write logged through Timber. Subclasses expose named properties
 * built on these protected helpers. Writes use apply, so the value is visible to later reads at
 * once and is saved to disk in the background.
 */
package ru.jaltanor.mobile._new.data.local.prefs

import android.content.Context
import android.content.SharedPreferences

import ru.jaltanor.mobile.Fotostrana

import timber.log.Timber

@Suppress("PropertyName", "unused")
abstract class BasePrefs(private val prefsName: String) {
    /**
     * Opened at construction through the application context, so that context must be available
     * before any subclass is created.
     */
    private val sp: SharedPreferences =
        Fotostrana.getAppContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    protected fun getString(key: String, defaultValue: String? = null): String? {
        Timber.d("get: $key, default= $defaultValue")
        return sp.getString(key, defaultValue)
    }

    protected fun getStringNotNull(key: String, defaultValue: String): String {
        Timber.d("get: $key, default= $defaultValue")
        // The !! depends on the non-null default being returned when the key is absent.
        return sp.getString(key, defaultValue)!!
    }

    protected fun setString(key: String, value: String?) {
        Timber.d("set: $key = $value")
        sp.edit().putString(key, value).apply()
    }

    protected fun getInt(key: String, defaultValue: Int = 0): Int {
        Timber.d("get: $key, default= $defaultValue")
        return sp.getInt(key, defaultValue)
    }

    protected fun setInt(key: String, value: Int) {
        Timber.d("set: $key = $value")
        sp.edit().putInt(key, value).apply()
    }

    protected fun getLong(key: String, defaultValue: Long = 0L): Long {
        Timber.d("get: $key, default= $defaultValue")
        return sp.getLong(key, defaultValue)
    }

    protected fun setLong(key: String, value: Long) {
        Timber.d("set: $key = $value")
        sp.edit().putLong(key, value).apply()
    }

    /**
     * Read-modify-write: a missing key reads as 0 and is stored as 1, and 4 becomes 5.
     */
    protected fun increment(key: String) {
        val i = getInt(key) + 1
        setInt(key, i)
        Timber.d("increment: $key = $i")
    }

    protected fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        Timber.d("get: $key, default= $defaultValue")
        return sp.getBoolean(key, defaultValue)
    }

    /**
     * Passing null removes the key, so later reads fall back to the caller's default instead of a
     * stored false.
     */
    protected fun setBoolean(key: String, value: Boolean?) {
        Timber.d("set: $key = $value")
        if (value != null) {
            sp.edit().putBoolean(key, value).apply()
        } else {
            sp.edit().remove(key).apply()
        }
    }

    protected fun getStringSet(
        key: String,
        defaultValue: MutableSet<String> = mutableSetOf()
    ): MutableSet<String> {
        Timber.d("get: $key, default= $defaultValue")
        // The copy lets callers change the returned set without touching the instance
        // SharedPreferences holds. When the key is missing, the result is a copy of defaultValue.
        return sp.getStringSet(key, defaultValue)?.toMutableSet() ?: defaultValue
    }

    protected fun setStringSet(key: String, value: Set<String>?) {
        Timber.d("set: $key = $value")
        if (value != null) {
            sp.edit().putStringSet(key, value).apply()
        } else {
            sp.edit().remove(key).apply()
        }
    }

    /**
     * Removes every key in this subclass's file only. Other preference files are untouched.
     */
    fun clear() {
        sp.edit().clear().apply()
    }
}
