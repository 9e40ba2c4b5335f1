package ru.telvolin.analytics.sdk

/**
 * Milliseconds since boot, unaffected by changes of the device clock.
 */
internal class ElapsedTimeSource : TimeSource {
    override fun now(): Long = android.os.SystemClock.elapsedRealtime()
}
