/*
 * Sends one chunk of events in a single request and appends the outcome to lists owned by the
 * caller: a 413 flag, the sent flag, and the events as sent or as failed.
 */
package ru.telvolin.analytics.sdk

internal class SendEventsChunkTask(
    private val emitter: EventEmitter,
    private val events: List<StoredEvent>,
    private val tooLarge: MutableList<Boolean>,
    private val sent: MutableList<Boolean>,
    private val sentEvents: MutableList<StoredEvent>,
    private val failedEvents: MutableList<StoredEvent>,
) {

    suspend fun run(): Boolean {
        val sendResult = emitter.networkRepository.send(
            message = RequestMapper.toListMessageRequest(events),
            eventIds = events.map { it.id },
            oDeviceAnalyticsId = emitter.autoDataRepository.deviceAnalyticsId(),
        )

        tooLarge.add(sendResult.code == 413)
        sent.add(sendResult.sent)
        // Returns addAll's result, which is true when the target list changed, so an empty chunk
        // yields false.
        return if (sendResult.sent)
            sentEvents.addAll(events)
        else
            failedEvents.addAll(events.map { it.copy(retryCount = it.retryCount + 1) })
    }
}
