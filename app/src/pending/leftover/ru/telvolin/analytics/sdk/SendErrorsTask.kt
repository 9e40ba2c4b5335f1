/*
 * Sends stored error events in parallel batches, then updates the error repository and the
 * emitter's error state. Each event is tagged with the index and the configured cache limit. The
 * events are split into chunks of the network batch size, and each chunk is sent on the IO
 * dispatcher. Sent chunks are deleted; unsent ones are saved again with a higher retry count. The
 * overall result is true only when every chunk was sent.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import ru.telvolin.analytics.sdk.logger.Logger
import java.util.Collections

internal class SendErrorsTask(
    private val events: List<StoredEvent>,
    private val emitter: EventEmitter,
    private val index: Int,
) {

    suspend fun run() {
        coroutineScope {
            // Both collections are synchronized because several chunk coroutines add to them at
            // the same time.
            val curRes = Collections.synchronizedList(mutableListOf<Boolean>())
            // Ids are recorded only after a chunk is deleted or updated, so cancellation reinserts
            // just the events that were not handled.
            val handledIds = Collections.synchronizedSet(HashSet<Any?>())
            var result = false
            try {
                events
                    .map { it.withTimeout().withParam("ma_max_mc", index).withParam("ma_mc_cache_limit", emitter.emitterConfig.cacheLimit()) }
                    .chunked(emitter.networkConfig.batchSize().count)
                    .map { responseChunk ->
                        async(emitter.dispatchers.io()) {
                            val requestData = RequestMapper.toListMessageRequest(responseChunk)
                            val eventIds = responseChunk.map { it.id }

                            val sendResult =
                                emitter.networkRepository.send(
                                    message = requestData,
                                    eventIds = eventIds,
                                    oDeviceAnalyticsId = emitter.autoDataRepository.deviceAnalyticsId(),
                                )

                            if (sendResult.sent) {
                                emitter.errorEventsRepo.deleteEventsByIds(eventIds)
                            } else {
                                emitter.errorEventsRepo.updateEvents(responseChunk.map { it.copy(retryCount = it.retryCount + 1L) })
                            }
                            handledIds.addAll(eventIds)
                            curRes.add(sendResult.sent)
                        }
                    }.joinAll()
                // With one failed chunk out of three, curRes holds two trues and a false, so
                // result is false.
                result = curRes.all { it }
            } catch (e: CancellationException) {
                // On cancellation the untagged events not yet sent or updated are reinserted and result stays false.
                emitter.errorEventsRepo.insertEventList(events.filter { it.id !in handledIds })
            } finally {
                Logger.d("EMITTER", "Send errors complete with res:$result")
                // This runs after success, cancellation or any other exception, so the emitter
                // always gets a state update; the result is false unless every chunk succeeded.
                emitter.updateErrorsStateOf(result)
            }
        }
    }
}
