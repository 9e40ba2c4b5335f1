/*
 * Clears stored error events once, then listens to the emitter's error-send flow and sets the
 * error state to Sending whenever it emits true.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.collect
import ru.telvolin.analytics.sdk.emitter.model.EmitterState
import ru.telvolin.analytics.sdk.logger.Logger

internal class TimeToSendErrorsLoop(private val emitter: EventEmitter) {

    suspend operator fun invoke() {
        emitter.errorEventsRepo.clearEvents()
        // collect suspends here until the flow completes or this coroutine is cancelled.
        emitter.errorsSendFlow.collect { canSend: Boolean ->
            Logger.v("EMITTER", "Collect TimeToSendErrors:$canSend")
            if (canSend) {
                emitter.emitErrorsState(EmitterState.Sending)
            }
        }
    }
}
