/*
 * Sends analytics events to an analytics client and adds shared identity and timing fields to each
 * one. start builds the client on an IO coroutine, fills the id fields and then calls onFinish.
 * Until start has set api, track only logs and sends nothing.
 */
package ru.melrivio

import android.annotation.SuppressLint
import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.Helpers
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

@SuppressLint("HardwareIds")
object AnalyticsManager {
    private const val projectName = "ad_sdk"
    private const val touchPoint = "sdk"
    private var api: MtsAnalyticsApi? = null
    private var mclientId: String = ""
    private var sessionId: String = ""
    private var deviceId: String = ""
    private var grClientId: String = ""

    /**
     * Merges the event's parameters with the shared fields. TimeStamp and HitID come from the same
     * millisecond value.
     */
    fun enrichParams(params: Map<String, String>): Map<String, String> {
        val currentTimeMillis = System.currentTimeMillis()
        val map = mapOf(
            "ProjectName" to projectName,
            "TouchPoint" to touchPoint,
            "ProductName" to Ads2.getSdk().resolveReified<Context>().packageName,
            "GRClientID" to grClientId,
            "mclientID" to mclientId,
            "DeviceID" to deviceId,
            "SessionID" to sessionId,
            "HitID" to Helpers.getIdWithTimestamp(mclientId, currentTimeMillis),
            "TimeStamp" to currentTimeMillis.toString()
        )
        // On a key clash the right-hand map wins, so an event's own "TimeStamp" would be replaced
        // by the shared one.
        return params + map
    }

    fun start(context: Context, onFinish: () -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val config = MtsAnalyticsConfig2.Builder("YOUR_ANALYTICS_FLOW_ID")
                .setLogLevel(LogLevel2.OFF)
                .setCrashReportingEnabled(false)
                .setNetworkTrafficEnabled(true)
                .build()

            api = MTSAnalytics.getInstance(context, config)
            // A null from the provider is stored as an empty string.
            grClientId = Ads2.getSdk().resolveReified<SuspendStringProvider>().getString().orEmpty()
            deviceId = Helpers.getDeviceId(context) ?: ""
            mclientId = Helpers.createMClientId()
            // The session id is fixed once per start call, while HitID is made again for each
            // event.
            sessionId = Helpers.getIdWithTimestamp(mclientId, System.currentTimeMillis())
            onFinish()
        }
    }

    /**
     * For example, null gives "success" and "timeout" gives "error:timeout".
     */
    fun describeResult(message: String?): String {
        return message?.let { "error:$it" } ?: "success"
    }

    fun track(event: AnalyticsEvent) {
        AdsLogger.debug("Reporting event: $event")
        api?.track(event.name, enrichParams(event.parameters))
    }
}
