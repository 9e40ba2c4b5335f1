/*
 * Starts and stops crash collection as one pair guarded by an atomic flag, so repeated start or
 * stop calls do nothing. Starting turns on the uncaught-exception source and launches a background
 * coroutine that runs collectActiveSessions against the session DAO and the crash file manager.
 * Stopping cancels that coroutine and then stops the source.
 */
package ru.telvolin.analytics.sdk

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import ru.telvolin.analytics.sdk.logger.Logger

internal class CrashCollector(
    private val dispatchers: AnalyticsDispatchers,
    private val sessionDao: SessionWithRemovedEventDao,
    private val cachedCrashesDataSource: CrashFileManager,
    private val uncaughtExceptionsSource: UncaughtExceptionsSource,
) : CrashRecorder {

    private lateinit var sessionIdJob: Job
    private val collecting = AtomicBoolean(false)

    override fun applyConfig(config: CrashConfiguration) {
        uncaughtExceptionsSource.setConfig(config)
    }

    override fun startCollect() {
        Logger.d("CRASHES", "startCollect")
        // Only the call that flips the flag from false to true starts the source and launches the
        // session job.
        if (collecting.compareAndSet(false, true)) {
            uncaughtExceptionsSource.start()

            // Subscribe and listen to sessions
            Logger.d("CRASHES", "Start active session flow")
            // SupervisorJob gives the scope its own root, so the job is tied to no caller's
            // lifecycle and is ended only by stopCollect.
            sessionIdJob = CoroutineScope(SupervisorJob() + dispatchers.dispatcher())
                .launch { collectActiveSessions(sessionDao, cachedCrashesDataSource) }
        }
    }

    override fun stopCollect() {
        Logger.d("CRASHES", "stopCollect")
        if (collecting.compareAndSet(true, false)) {
            sessionIdJob.cancel()
            uncaughtExceptionsSource.stop()
        }
    }

    override suspend fun getCachedCrashes() = cachedCrashesDataSource.getAll()
}
