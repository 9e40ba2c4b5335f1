package ru.telvolin.analytics.sdk

import kotlinx.coroutines.flow.Flow
import ru.telvolin.analytics.sdk.proto.ListMessageRequest

/**
 * The stored network config and the calls to the SDK's servers (implemented by
 * NetworkConfigRepository).
 */
internal interface ConfigRepository {
    val connectionFlow: Flow<SessionState>

    fun observeConfig(): Flow<NetworkConfiguration?>

    suspend fun saveConfig(config: NetworkConfiguration)

    suspend fun sendRequest(request: ListMessageRequest, eventIds: List<Long>, flowId: String): UploadResult

    suspend fun fetchByKey(key: String): UploadResult
}
