/*
 * Counts down a fixed number of ticks on a coroutine scope, calling onTick with the ticks still
 * left after each one. resume launches the loop, and pause adds the time run since the last start
 * and cancels the job. cancel drops the scope so the timer can never restart. After the last tick
 * the scope is cleared as well, so a finished timer ignores resume.
 */
package ru.melrivio

import kotlin.math.ceil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TickTimer(
    private val totalTime: Long,
    private var ticksLeft: Int,
    private val tickPeriod: Long,
    private val onTick: (Int) -> Unit,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    private var scope: CoroutineScope? = CoroutineScope(dispatcher)
    private var job: Job? = null
    private var lastStartTime: Long = 0
    private var elapsedTime: Long = 0

    val remainingTicks: Int get() = ticksLeft

    companion object TickTimerFactory {
        fun createWithTicks(time: Long, onTick: (tick: Int) -> Unit): TickTimer {
            // For example, 2500 ms gives ceil(2.5) = 3 ticks with a one-second period.
            val ticks = ceil(time / 1000.0).toInt()
            return TickTimer(time, ticks, TimeConstants.MILLIS_PER_SECOND, onTick)
        }

        fun createWithDone(time: Long, onDone: () -> Unit): TickTimer {
            // A single tick whose period equals the whole time.
            return TickTimer(time, 1, time, { onDone() })
        }
    }

    fun cancel() {
        job?.cancel()
        scope = null
        job = null
    }

    fun pause() {
        // Ignored when not running, so elapsed time is not counted twice.
        if (scope == null || job?.isActive != true) return
        elapsedTime += (System.currentTimeMillis() - lastStartTime)
        job?.cancel()
    }

    fun resume() {
        val scope = scope ?: return
        if (job == null || job?.isActive == false) {
            lastStartTime = System.currentTimeMillis()
            // The first delay is the leftover part of a tick. For 2500 ms, (2500 - 0) % 1000 =
            // 500, so ticks land at 500, 1500 and 2500. A remainder of 0 uses the full period.
            var remainingFirstDelay = (totalTime - elapsedTime) % tickPeriod
            job = scope.launch {
                repeat(ticksLeft) {
                    val delayTime = if (remainingFirstDelay > 0L) {
                        remainingFirstDelay.also { remainingFirstDelay = 0L }
                    } else {
                        tickPeriod
                    }
                    delay(delayTime)
                    // Decremented before onTick, so callbacks receive the count remaining.
                    ticksLeft--
                    onTick.invoke(ticksLeft)
                }
                this@TickTimer.scope = null
                job = null
            }
        }
    }

}
