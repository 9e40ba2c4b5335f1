package ru.telvolin.analytics.sdk

/**
 * Crash collection (implemented by CrashCollector): getCachedCrashes suspends, the others return
 * directly.
 */
interface CrashRecorder {

     fun startCollect()

     fun stopCollect()

     fun applyConfig(config: CrashConfiguration)

     suspend fun getCachedCrashes(): List<CrashFile>?
}
