package ru.telvolin.analytics.sdk.logger

/**
 * Receives the SDK's log messages that pass the configured level, besides android.util.Log.
 */
interface LoggerDelegate {
    fun log(level: LogLevel2, tag: String, message: String)
}
