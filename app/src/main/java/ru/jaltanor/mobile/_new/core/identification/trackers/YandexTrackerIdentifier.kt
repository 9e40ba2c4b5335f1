/*
 * Reads the device ID hash from the AppMetrica startup parameters and passes it to the listener,
 * or passes null on a request error.
 */
package ru.jaltanor.mobile._new.core.identification.trackers

import android.content.Context
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.StartupParamsCallback

class YandexTrackerIdentifier(val context: Context): ITrackerIdentifier {

    override val trackerName: String
        get() = "2"

    override fun getDeviceId(receiver: IDeviceIdListener) {
        AppMetrica.requestStartupParams(
            context,
            object : StartupParamsCallback {
                override fun onReceive(result: StartupParamsCallback.Result?) {
                    // A null result or a missing hash gives null, the same value the error path
                    // sends.
                    val deviceIdStr: String? = result?.deviceIdHash
                    receiver.onDeviceIdReceived(deviceIdStr)
                }
        
                override fun onRequestError(
                    failureReason: StartupParamsCallback.Reason,
                    errorDetails: StartupParamsCallback.Result?
                ) {
                    receiver.onDeviceIdReceived(null)
                }
            },
            listOf("appmetrica_device_id_hash")
        )
    }
}
