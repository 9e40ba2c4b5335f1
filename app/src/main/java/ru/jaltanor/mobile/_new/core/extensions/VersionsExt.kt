/*
 * Checks whether the device runs API level 24 (Android N) or higher, or below it.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.os.Build

fun aboveOrEqual24() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
fun below24() = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
