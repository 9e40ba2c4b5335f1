package ru.telvolin.analytics.sdk

import android.content.Context
import ru.telvolin.analytics.sdk.publicapi.Helpers

/**
 * Data the SDK collects by itself; the matching key sent for cookie matching is the device id.
 */
internal class AutoDataRepository(private val context: Context) {
    fun getMatchingKey(): String = Helpers.getDeviceId(context) ?: ""
}
