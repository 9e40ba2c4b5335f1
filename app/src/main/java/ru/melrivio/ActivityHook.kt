/*
 * Callbacks that mirror Activity lifecycle events, back presses and configuration changes, for a
 * hook installed through ActivityHolder.
 */
package ru.melrivio

import android.app.Activity
import android.content.res.Configuration

internal interface ActivityHook {

    fun onBackPressed(): Boolean

    fun onDestroy()

    fun onPause()

    fun onResume()

    fun onCreate(activity: Activity)

    fun onConfigurationChanged(activity: Activity, newConfig: Configuration)
}
