/*
 * Holds one tracker's settings as an immutable object made through a mutable Builder: the caller
 * sets builder fields in any order, then build copies their current values into the config.
 * toString prints every field but passes flowId through StringMasker.mask first.
 */
package ru.telvolin.analytics.sdk.publicapi.config

import ru.telvolin.analytics.sdk.StringMasker
import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

/**
 * Settings of one tracker instance (one per flowId), made with [Builder]. Defaults as the legacy
 * MtsAnalyticsConfig: logging off, crash reporting off, network traffic on, both timeouts 1800,
 * storage limit 6000.
 */
class MtsAnalyticsConfig2 private constructor(
    val flowId: String,
    val logLevel: LogLevel2,
    val loggerDelegate: LoggerDelegate?,
    val crashReportingEnabled: Boolean,
    val networkTrafficEnabled: Boolean,
    val activeTimeout: Int,
    val backgroundTimeout: Int,
    val eventStorageLimit: Int,
) {

    /**
     * flowId is fixed when the builder is created and has no setter; every other field starts at
     * its default and can be changed any number of times before build.
     */
    class Builder(private val flowId: String) {
        private var logLevel: LogLevel2 = LogLevel2.OFF
        private var loggerDelegate: LoggerDelegate? = null
        private var crashReportingEnabled: Boolean = false
        private var networkTrafficEnabled: Boolean = true
        private var activeTimeout: Int = 60 * 30
        private var backgroundTimeout: Int = 60 * 30
        private var eventStorageLimit: Int = 6000

        /**
         * Each setter assigns its field and returns this builder through apply, so calls chain,
         * and a later call for the same field replaces the earlier value.
         */
        fun setLogLevel(logLevel: LogLevel2) = apply { this.logLevel = logLevel }

        fun setLoggerDelegate(loggerDelegate: LoggerDelegate?) = apply { this.loggerDelegate = loggerDelegate }

        fun setCrashReportingEnabled(enabled: Boolean) = apply { this.crashReportingEnabled = enabled }

        fun setNetworkTrafficEnabled(enabled: Boolean) = apply { this.networkTrafficEnabled = enabled }

        fun setActiveTimeout(timeout: Int) = apply { this.activeTimeout = timeout }

        fun setBackgroundTimeout(timeout: Int) = apply { this.backgroundTimeout = timeout }

        fun setEventStorageLimit(limit: Int) = apply { this.eventStorageLimit = limit }

        /**
         * Calling build again after more setters gives a new config; configs already built keep
         * their values because their fields are vals.
         */
        fun build() = MtsAnalyticsConfig2(
            flowId, logLevel, loggerDelegate, crashReportingEnabled, networkTrafficEnabled,
            activeTimeout, backgroundTimeout, eventStorageLimit
        )
    }

    override fun toString(): String = "MtsAnalyticsConfig2(" +
        "flowId='${StringMasker.mask(flowId)}', logLevel=$logLevel, loggerDelegate=$loggerDelegate, " +
        "crashReportingEnabled=$crashReportingEnabled, networkTrafficEnabled=$networkTrafficEnabled, " +
        "activeTimeout=$activeTimeout, backgroundTimeout=$backgroundTimeout, " +
        "eventStorageLimit=$eventStorageLimit)"
}
