/*
 * Reads Parcelable, Parcelable list and Serializable values from a Bundle that may be null, and a
 * null Bundle yields null. Each helper picks the typed getter on API 33 and above, and the
 * deprecated untyped getter below that.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(name: String): T? {
    // The getter overloads that take a Class parameter exist only from TIRAMISU, so older versions
    // must use the untyped call.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        this?.getParcelable(name)
    } else {
        this?.getParcelable(name, T::class.java)
    }
}

inline fun <reified T : Parcelable> Bundle?.getParcelableListCompat(name: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        this?.getParcelableArrayList(name)
    } else {
        this?.getParcelableArrayList(name, T::class.java)
    }
}

inline fun <reified T : Serializable> Bundle?.getSerializableCompat(name: String): T? {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // Because T is reified, this cast is checked at runtime, so a stored value of another type
        // throws ClassCastException.
        @Suppress("DEPRECATION")
        this?.getSerializable(name) as T?
    } else {
        this?.getSerializable(name, T::class.java)
    }
}
