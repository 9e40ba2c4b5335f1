package ru.telvolin.analytics.sdk.logger

import android.util.Log

/**
 * The SDK's log: writes to android.util.Log (tag prefixed with "MTS_ANALYTICS_") and to the
 * delegate, only the messages at or below [level]. The tracker sets level and delegate from the
 * config.
 */
object Logger {

    @Volatile
    var level: LogLevel2 = LogLevel2.OFF

    @Volatile
    var delegate: LoggerDelegate? = null

    fun v(tag: String, message: String) = write(LogLevel2.VERBOSE, Log.VERBOSE, tag, message)

    fun d(tag: String, message: String) = write(LogLevel2.DEBUG, Log.DEBUG, tag, message)

    fun w(tag: String, message: String) = write(LogLevel2.WARNING, Log.WARN, tag, message)

    fun e(tag: String, message: String) = write(LogLevel2.ERROR, Log.ERROR, tag, message)

    private fun write(messageLevel: LogLevel2, priority: Int, tag: String, message: String) {
        if (level == LogLevel2.OFF || messageLevel > level) return
        Log.println(priority, "MTS_ANALYTICS_$tag", message)
        delegate?.log(messageLevel, tag, message)
    }
}
