/*
 * Deprecated settings holder, converted to MtsAnalyticsConfig2 by toV2 before use. Both timeouts
 * default to 60 * 30 = 1800 and the event storage limit to 6000. toString and hashCode are
 * overridden, while equals stays the one the data class generates.
 */
package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.StringMasker
import ru.telvolin.analytics.sdk.logger.LogLevel
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

@Deprecated("Please use: MtsAnalyticsConfig2.Builder(flowId=...)... .build()")
data class MtsAnalyticsConfig(
    val flowId: String,
    val logLevel: LogLevel = LogLevel.OFF,
    val loggerDelegate: LoggerDelegate? = null,
    val crashReportingEnabled: Boolean = false,
    val networkTrafficEnabled: Boolean = true,
    var activeTimeout: Int = 60 * 30,
    var backgroundTimeout: Int = 60 * 30,
    val eventStorageLimit: Int = 6000,
) {

    /**
     * Masks flowId through StringMasker and prints the log level's class simple name.
     */
    override fun toString(): String {
        return "MtsAnalyticsConfig(" +
                "flowId='${StringMasker.mask(flowId)}', " +
                "logLevel=${logLevel.javaClass.simpleName}, " +
                "loggerDelegate=$loggerDelegate, " +
                "crashReportingEnabled=$crashReportingEnabled, " +
                "networkTrafficEnabled=$networkTrafficEnabled, " +
                "activeTimeout=$activeTimeout, " +
                "backgroundTimeout=$backgroundTimeout, " +
                "eventStorageLimit=$eventStorageLimit)"
    }

    /**
     * Combines all eight properties with the usual multiply-by-31 scheme, booleans as 1 or 0;
     * since both timeouts are var, changing one alters the hash of an object already stored in a
     * hash set.
     */
    override fun hashCode(): Int {
        var result = flowId.hashCode()
        result = 31 * result + logLevel.hashCode()
        result = 31 * result + (loggerDelegate?.hashCode() ?: 0)
        result = 31 * result + (if (crashReportingEnabled) 1 else 0)
        result = 31 * result + (if (networkTrafficEnabled) 1 else 0)
        result = 31 * result + activeTimeout.hashCode()
        result = 31 * result + backgroundTimeout.hashCode()
        result = 31 * result + eventStorageLimit.hashCode()
        return result
    }
}
