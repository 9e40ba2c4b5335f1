/*
 * Process-wide entry point that keeps one MTSAnalytics per flowId and returns its MtsAnalyticsApi.
 * getInstance looks up the map and builds a new instance only when the flowId is absent. It then
 * pushes the passed config into the api on every call, so a later call with the same flowId
 * reconfigures the existing tracker. Each instance builds an AnalyticsComponent from the context,
 * the config, process info and a launch id shared by all instances in the process. Old
 * MtsAnalyticsConfig objects are converted to MtsAnalyticsConfig2 before reaching this path.
 */
package ru.telvolin.analytics.sdk.publicapi

import android.content.Context
import android.net.Uri
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import ru.telvolin.analytics.sdk.AnalyticsComponent
import ru.telvolin.analytics.sdk.ProcessUtils
import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.api.MtsAnalyticsApi
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

class MTSAnalytics private constructor(
    context: Context,
    config: MtsAnalyticsConfig2,
    launchId: String
) {

    /**
     * Assigned once in init, and every api() call reads through it.
     */
    private val di: AnalyticsComponent

    @Deprecated("Please use constructor with: config: MtsAnalyticsConfig2")
    private constructor(
        context: Context,
        config: MtsAnalyticsConfig,
        launchId: String
    ) : this(context, config.toV2(), launchId)

    private fun api(): MtsAnalyticsApi {
        return di.analyticsApi.value
    }

    init {
        val processName = ProcessUtils.getProcessName(context)
        val packageName = context.packageName
        Log.d("MTS_ANALYTICS", "Init instance:$this, process:$processName, package:$packageName")
        Log.v("MTS_ANALYTICS", "Init launchId:$launchId, config:$config")

        val processInfo = ProcessUtils.getProcessInfo(context)
        di = AnalyticsComponent(context, config, launchId, processInfo)
    }

    private fun shutdownStartupProvider(context: Context) {
        try {
            val disableCPUri = Uri.parse("content://${context.packageName}.provider.r4/shutdown")
            context.contentResolver.query(disableCPUri, null, null, null, null)
        } catch (t: Throwable) {
            Log.v("MTS_ANALYTICS", "Init shutdown CP error:$t")
        }
    }

    companion object {

        private val instances = ConcurrentHashMap<String, MTSAnalytics>()
        /**
         * Drawn once when the companion loads, from 10^18 up to Long.MAX_VALUE, so the string
         * always has 19 digits.
         */
        private val launchId = (1_000_000_000_000_000_000L..Long.MAX_VALUE).random().toString()

        @JvmStatic
        fun getInstance(context: Context, config: MtsAnalyticsConfig2): MtsAnalyticsApi {
            val flowId = config.flowId
            // Two threads can both miss and construct; putIfAbsent keeps the first stored instance
            // and drops the other, though its component was already built.
            val instance = instances[flowId] ?: MTSAnalytics(context, config, launchId).run {
                val found = instances.putIfAbsent(flowId, this)
                found ?: this
            }
            val api = instance.api()
            api.updateConfig(config)
            return api
        }

        @Deprecated("Please use: getInstance(context: Context, config: MtsAnalyticsConfig2)")
        @JvmStatic
        fun getInstance(context: Context, config: MtsAnalyticsConfig): MtsAnalyticsApi {
            return getInstance(context, config.toV2())
        }

        @JvmStatic
        fun MtsAnalyticsConfig.toV2(): MtsAnalyticsConfig2 = MtsAnalyticsConfig2.Builder(flowId)
            .setLogLevel(logLevel.toV2())
            .setLoggerDelegate(loggerDelegate)
            .setCrashReportingEnabled(crashReportingEnabled)
            .setNetworkTrafficEnabled(networkTrafficEnabled)
            .setActiveTimeout(activeTimeout)
            .setBackgroundTimeout(backgroundTimeout)
            .setEventStorageLimit(eventStorageLimit)
            .build()

        @JvmStatic
        private fun LogLevel.toV2(): LogLevel2 = when (this) {
            LogLevel.OFF -> LogLevel2.OFF
            LogLevel.ERROR -> LogLevel2.ERROR
            LogLevel.WARNING -> LogLevel2.WARNING
            LogLevel.DEBUG -> LogLevel2.DEBUG
            LogLevel.VERBOSE -> LogLevel2.VERBOSE
        }

    }

}
