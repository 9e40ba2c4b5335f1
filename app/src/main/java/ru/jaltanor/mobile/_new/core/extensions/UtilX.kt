/*
 * Reads screen size and system bar heights in pixels from the system Resources rather than the
 * app's own resources.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.content.res.Resources

fun displayHeight() = Resources.getSystem().displayMetrics.heightPixels
fun displayWidth() = Resources.getSystem().displayMetrics.widthPixels

fun statusBarHeightSlow(): Int {
    val idStatusBar = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the dimen is absent, so the height then falls back to 0.
    return if (idStatusBar > 0) Resources.getSystem().getDimensionPixelSize(idStatusBar) else 0
}

fun navigationBarHeightSlow(): Int {
    val idNavBar = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android")
    return if (idNavBar > 0) Resources.getSystem().getDimensionPixelSize(idNavBar) else 0
}
