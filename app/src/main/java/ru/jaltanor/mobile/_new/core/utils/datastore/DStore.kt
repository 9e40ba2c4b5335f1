package ru.jaltanor.mobile._new.core.utils.datastore

import java.util.concurrent.ConcurrentHashMap

/**
 * The in-process copy of the string and int settings that SharedPrefs writes: it is read first, so
 * a value just written is seen at once, before the preferences file has it.
 */
object DStore {

    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun getString(key: String): String? = values[key] as? String

    @JvmStatic
    fun getInt(key: String): Int? = values[key] as? Int

    @JvmStatic
    fun set(key: String, value: String?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    @JvmStatic
    fun set(key: String, value: Int) {
        values[key] = value
    }

    @JvmStatic
    fun remove(key: String) {
        values.remove(key)
    }

    @JvmStatic
    fun clear() {
        values.clear()
    }
}
