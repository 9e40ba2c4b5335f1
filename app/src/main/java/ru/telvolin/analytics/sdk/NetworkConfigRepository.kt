/*
 * Keeps the network configuration in a local database and passes it on to the upload data source.
 * The DAO's config flow is mapped to NetworkConfiguration objects. From construction onward, a
 * background coroutine collects that flow and hands each non-null config to the ResultStore
 * through updateConfig. Uploads and key fetches go straight to the ResultStore, and connection
 * states come from the session-state source.
 */
package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import ru.telvolin.analytics.sdk.proto.ListMessageRequest

internal class NetworkConfigRepository(
    private val networkConfigDao: NetworkConfigDao,
    private val dispatcherProvider: AnalyticsDispatchers,
    private val networkDataSource: ResultStore,
    private val networkConnectionDataSource: SessionStateSource,
) : ConfigRepository {

    /**
     * Collection starts as soon as the object is built, so no caller has to start it; the launched
     * scope is never cancelled by this class.
     */
    init {
        startConfigCollection()
    }

    override val connectionFlow = networkConnectionDataSource.observeStates()

    override fun observeConfig(): Flow<NetworkConfiguration?> {
        return networkConfigDao.observeConfig()
            .map {
                // Map database data class to config data class
                if (it != null) {
                    // A field-by-field copy, so a field added to the entity or the config must be
                    // added here and in saveConfig.
                    NetworkConfiguration(
                        configId = it.configId,
                        endPoint = it.endPoint,
                        flowId = it.flowId,
                        batchSize = it.batchSize,
                        forcedBatchSize = it.forcedBatchSize,
                        errorBatchSize = it.errorBatchSize,
                        forceBatchSizeEventsLimit = it.forceBatchSizeEventsLimit,
                        minErrorsInCache = it.minErrorsInCache,
                        countRequest = it.countRequest,
                        networkTrafficEnabled = it.networkTrafficEnabled
                    )
                } else {
                    // A missing row maps to null, and catch replaces an upstream error with a
                    // single null; the collector below skips nulls.
                    null
                }
            }
            .catch { emit(null) }
    }

    private fun startConfigCollection() {
        CoroutineScope(SupervisorJob() + dispatcherProvider.dispatcher()).launch {
            observeConfig().collect {
                if (it != null) {
                    networkDataSource.updateConfig(it)
                }
            }
        }
    }

    override suspend fun saveConfig(config: NetworkConfiguration) {
        // runCatching swallows insert failures, so a caller gets no sign that a save failed.
        runCatching {
            networkConfigDao.insertConfig(
                NetworkConfigurationEntity(
                    configId = config.configId,
                    endPoint = config.endPoint,
                    flowId = config.flowId,
                    batchSize = config.batchSize,
                    forcedBatchSize = config.forcedBatchSize,
                    errorBatchSize = config.errorBatchSize,
                    forceBatchSizeEventsLimit = config.forceBatchSizeEventsLimit,
                    minErrorsInCache = config.minErrorsInCache,
                    countRequest = config.countRequest,
                    networkTrafficEnabled = config.networkTrafficEnabled
                )
            )
        }
    }

    override suspend fun sendRequest(request: ListMessageRequest, eventIds: List<Long>, flowId: String): UploadResult {
        return networkDataSource.sendRequest(UploadRequestBody(request.toByteArray(), eventIds), flowId)
    }

    override suspend fun fetchByKey(key: String): UploadResult = networkDataSource.fetchByKey(key)
}
