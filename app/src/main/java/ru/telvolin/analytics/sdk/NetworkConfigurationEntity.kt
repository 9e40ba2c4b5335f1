package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.network.model.BatchSize

/**
 * Network configuration parameters.
 * @param configId Configuration ID.
 * @param endPoint Url events are sent to.
 * @param flowId Flow ID.
 * @param batchSize Number of events sent in a single network request.
 * @param forcedBatchSize Number of events sent in a single network request in forced mode.
 * @param errorBatchSize Number of error events sent in a single network request.
 * @param forceBatchSizeEventsLimit Event count limit before switching to [forcedBatchSize].
 * @param minErrorsInCache Minimum error count to switch to [errorBatchSize].
 * @param countRequest Request count.
 * @param networkTrafficEnabled Enables network traffic counting.
 */
data class NetworkConfigurationEntity(
    @JvmField val configId: Long = 0,
    @JvmField val endPoint: String? = "https://api.analytics.example/metric-api/api/message/protobuf/mobile/v1",
    @JvmField val flowId: String = "",
    @JvmField val batchSize: BatchSize = BatchSize.BASIC,
    @JvmField val forcedBatchSize: BatchSize = BatchSize.LARGE,
    @JvmField val errorBatchSize: BatchSize = BatchSize.SINGLE,
    @JvmField val forceBatchSizeEventsLimit: Int = 500,
    @JvmField val minErrorsInCache: Int = 1,
    @JvmField val countRequest: Int = 10,
    @JvmField val networkTrafficEnabled: Boolean = true
) {
    /**
     * Defaults mirror NetworkConfiguration field for field, so a change to one belongs in both.
     * Here flowId is printed as is, whereas NetworkConfiguration passes it through mask().
     */
    override fun toString(): String =
        "NetworkConfigurationEntity(" +
            "id=$configId, " +
            "endPoint=$endPoint, " +
            "flowId=$flowId, " +
            "batchSize=$batchSize, " +
            "forcedBatchSize=$forcedBatchSize, " +
            "errorBatchSize=$errorBatchSize, " +
            "forceBatchSizeEventsLimit=$forceBatchSizeEventsLimit, " +
            "minErrorsInCache=$minErrorsInCache, " +
            "countRequest=$countRequest, " +
            "networkTrafficEnabled=$networkTrafficEnabled" +
        ")"
}
