/*
 * Reports whether PackageManager returns info for packageName. A null context or name gives false,
 * and any exception from the lookup, such as for an unknown package, also yields false.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

fun Context?.isAppInstalled(packageName: String?): Boolean {
    return if (packageName != null) {
        try {
            val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                this?.packageManager?.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(131072L))
            else
                @Suppress("DEPRECATION")
                this?.packageManager?.getPackageInfo(packageName, 0)
            packageInfo != null
        } catch (e: Exception) {
            false
        }
    } else false
}
