package ru.telvolin.analytics.sdk

/**
 * Source of the app's uncaught exceptions that CrashCollector starts and stops.
 */
internal interface UncaughtExceptionsSource {
    fun setConfig(config: CrashConfiguration)
    fun start()
    fun stop()
}
