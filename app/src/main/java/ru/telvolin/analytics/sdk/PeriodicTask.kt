/*
 * Runs a suspend action, then waits the interval, repeating while the scope stays active; a
 * non-positive interval runs it just once.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PeriodicTask(
    private val intervalMillis: Long,
    private val action: suspend () -> Unit
) {
    suspend fun runPeriodically(
        scope: CoroutineScope
    ) {
        if (intervalMillis <= 0L) {
            action()
            return
        }
        while (scope.isActive) {
            action()
            delay(intervalMillis)
        }
    }
}
