/*
 * Implements the emitter's network side by passing saves and sends straight to ConfigRepository
 * and deriving the key and connection flags from its config and connection flows. Batch sends
 * first wait for a stored config to learn the flowId and, for errors, the batch size.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.telvolin.analytics.sdk.proto.ListMessageRequest

/**
 * The emitter's network side over the stored config: batches go out under the config's flowId.
 */
internal class NetworkRepository(
    private val configRepository: ConfigRepository,
) : MessageRepository {

    override suspend fun saveConfig(networkConfig: NetworkConfiguration) = configRepository.saveConfig(networkConfig)

    override suspend fun sendMessage(message: String): UploadResult = configRepository.fetchByKey(message)

    override suspend fun sendRequest(listMessageRequest: ListMessageRequest, eventIds: List<Long>, flowId: String) =
        configRepository.sendRequest(listMessageRequest, eventIds, flowId)

    override fun observeStates(): Flow<SessionState> = configRepository.connectionFlow

    /**
     * Null configs are dropped, so first() on this flow suspends until a config has been stored.
     */
    override fun observeConfig(): Flow<NetworkConfiguration> = configRepository.observeConfig().filterNotNull()

    override fun hasKeyFlow(): Flow<Boolean> = observeConfig().map { it.flowId.isNotEmpty() }

    override fun hasConnectionFlow(): Flow<Boolean> = observeStates().map { it is SessionState.Active }

    override suspend fun sendEvents(events: List<StoredEvent>, sessions: List<SessionInfo>): UploadResult =
        sendRequest(RequestMapper.toListMessageRequest(events, sessions), events.map { it.id }, observeConfig().first().flowId)

    override suspend fun sendErrors(events: List<StoredEvent>): Boolean {
        val config = observeConfig().first()
        // chunked needs a positive count. With 5 events and a count of 2, three requests go out
        // (2, 2, 1). map sends every chunk before all checks the results, and an empty list sends
        // nothing and gives true.
        return events.chunked(config.errorBatchSize.count).map { chunk ->
            sendRequest(RequestMapper.toListMessageRequest(chunk), chunk.map { it.id }, config.flowId).sent
        }.all { it }
    }
}
