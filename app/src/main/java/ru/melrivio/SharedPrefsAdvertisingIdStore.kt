/*
 * Stores one advertising ID in private shared preferences. The preferences file and the key have
 * the same name.
 */
package ru.melrivio

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsAdvertisingIdStore(context: Context) : AdvertisingIdStore {
    private companion object {
        const val ADVERTISING_ID_KEY = "ads_advertising_id"
    }

    /**
     * Opened lazily, so constructing the store does not touch disk.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(ADVERTISING_ID_KEY, Context.MODE_PRIVATE)
    }

    /**
     * Passing null removes the stored ID instead of saving an empty value.
     */
    override fun saveAdvertisingId(id: String?) {
        id?.let {
            prefs.edit {
                putString(ADVERTISING_ID_KEY, it) // Save new ID
            }
        } ?: prefs.edit {
            remove(ADVERTISING_ID_KEY)
        }
    }

    override fun get(): String? {
        // Returns null when the key is absent. Otherwise it returns the string stored under the
        // key.
        return if (prefs.contains(ADVERTISING_ID_KEY)) {
            prefs.getString(ADVERTISING_ID_KEY, null)
        } else {
            null
        }
    }
}
