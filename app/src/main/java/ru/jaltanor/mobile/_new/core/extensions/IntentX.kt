/*
 * Reads Parcelable and Serializable extras from a possibly null Intent. Below API 33 (Tiramisu) it
 * uses the older untyped getter, and from API 33 the typed getter that takes T's class. A null
 * Intent or a missing extra gives null.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T: Parcelable> Intent?.getParcelableCompat(name: String): T? {
    return if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableExtra(name)
    } else {
        this?.getParcelableExtra(name, T::class.java)
    }
}

inline fun <reified T: Parcelable> Intent?.getParcelableListCompat(name: String): ArrayList<T>? {
    return if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableArrayListExtra(name)
    } else {
        this?.getParcelableArrayListExtra(name, T::class.java)
    }
}

inline fun <reified T: Serializable>Intent?.getSerializableCompat(name: String): T? {
    return if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // Because T is reified, this cast is checked, so an extra of another type throws
        // ClassCastException here.
        this?.getSerializableExtra(name) as T?
    }else {
        this?.getSerializableExtra(name, T::class.java)
    }
}
