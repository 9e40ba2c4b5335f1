package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.proto.ListMessageRequest

/**
 * The emitter's side of the network: the network config, the key (flowId) and connection state,
 * and the sends to the metric and tech endpoints.
 */
interface MessageRepository {

    suspend fun saveConfig(networkConfig: NetworkConfiguration)

    /** Sends [message] (the cookie-matching key) to the tech endpoint. */
    suspend fun sendMessage(message: String): UploadResult

    /**
     * Completes with an UploadResult. observeStates and observeConfig return Flows.
     */
    suspend fun sendRequest(listMessageRequest: ListMessageRequest, eventIds: List<Long>, flowId: String): UploadResult

    fun observeStates(): Flow<SessionState>

    fun observeConfig(): Flow<NetworkConfiguration>

    /** true while a flowId is set, so events can be sent under it. */
    fun hasKeyFlow(): Flow<Boolean>

    /** true while the device has a network connection. */
    fun hasConnectionFlow(): Flow<Boolean>

    /** Sends one batch of events, with the sessions, to the metric endpoint. */
    suspend fun sendEvents(events: List<StoredEvent>, sessions: List<SessionInfo>): UploadResult

    /** Sends the error events to the metric endpoint; true when every batch was sent. */
    suspend fun sendErrors(events: List<StoredEvent>): Boolean
}
