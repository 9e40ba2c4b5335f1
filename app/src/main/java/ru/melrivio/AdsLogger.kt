/*
 * Writes SDK messages to logcat under one tag. A call is dropped unless its priority reaches a
 * floor fixed when the object first initialises and the global logging switch is on. The
 * convenience methods each choose a priority and pass either a message or a throwable to log,
 * which merges them into a single text.
 */
package ru.melrivio

import android.util.Log

import java.io.PrintWriter
import java.io.StringWriter

internal object AdsLogger {

    private const val TAG = "BazarAds"

    /**
     * This is evaluated once, on first use of the object, so the checker's later answers never
     * change the floor.
     */
    private val minLogPriority = if (Ads2.getSdk().resolveReified<EnabledChecker>().isEnabled()) {
        Log.VERBOSE
    } else {
        Log.INFO
    }

    fun isLoggable(priority: Int) = priority >= minLogPriority && Ads2.isLoggingEnabled

    fun log(priority: Int, msg: String?, t: Throwable?) {
        if (!isLoggable(priority)) return

        val logMessage = when {
            // An empty message with a null throwable gives null here, so the elvis below returns
            // without printing.
            msg.isNullOrEmpty() -> t.stackTraceToString()
            t != null -> "$msg\n${t.stackTraceToString()}"
            else -> msg
        } ?: return

        Log.println(priority, TAG, logMessage)
    }

    fun debug(msg: String) {
        log(Log.DEBUG, msg, null)
    }

    fun debug(t: Throwable) {
        log(Log.DEBUG, null, t)
    }

    fun info(msg: String) {
        log(Log.INFO, msg, null)
    }

    fun info(t: Throwable) {
        log(Log.INFO, null, t)
    }

    fun warn(msg: String) {
        log(Log.WARN, msg, null)
    }

    fun warn(t: Throwable) {
        log(Log.WARN, null, t)
    }

    fun error(t: Throwable) {
        log(Log.ERROR, null, t)
    }

    private fun Throwable?.stackTraceToString(): String? {
        if (this == null) return null
        val sw = StringWriter(256)
        val pw = PrintWriter(sw)
        printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }
}
