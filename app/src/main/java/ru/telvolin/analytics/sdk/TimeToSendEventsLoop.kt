/*
 * Collects the emitter's events send flow, logs each value, and moves the events state to Sending
 * whenever a true value arrives.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.collect
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

internal class TimeToSendEventsLoop(private val emitter: EventEmitter) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled, and clears no
     * stored events first.
     */
    suspend operator fun invoke() {
        emitter.eventsSendFlow.collect { canSend ->
            Logger.v("EMITTER", "Collect TimeToSendEvents:$canSend")
            // Only a true value moves the events state to Sending.
            if (canSend) {
                emitter.emitEventsState(EmitterState.Sending)
            }
        }
    }
}
