/*
 * Static helpers that build identifier strings and read the device id.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.content.Context
import android.provider.Settings
import kotlin.math.pow
import kotlin.math.truncate

object Helpers {

    private const val MILLS_IN_SECOND = 1000

    @JvmStatic
    fun createMClientId(): String {
        // A random number below 10^10, truncated and not zero-padded so its length varies,
        // followed by the current Unix time in seconds.
        return "${truncate(Math.random() * 10.0.pow(10)).toLong()}${System.currentTimeMillis() / MILLS_IN_SECOND}"
    }

    @JvmStatic
    fun getDeviceId(context: Context): String? {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (t: Throwable) {
            null
        }
    }

    @JvmStatic
    fun getIdWithTimestamp(id: String, timeStamp: Long) = "${id}_$timeStamp"
}
