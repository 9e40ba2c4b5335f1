package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.logger.LoggerDelegate

/**
 * Logging settings of the config, handed to the tracker.
 */
data class LoggerConfig(
    val logLevel: LogLevel2,
    val loggerDelegate: LoggerDelegate?,
    val crashReportingEnabled: Boolean,
)
