package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.network.model.BatchSize

/**
 * Network configuration parameters.
 * @param configId Configuration ID.
 * @param endPoint Url events are sent to.
 * @param flowId Flow ID, masked in [toString].
 * @param batchSize Number of events sent in a single network request.
 * @param forcedBatchSize Number of events sent in a single network request in forced mode.
 * @param errorBatchSize Number of error events sent in a single network request.
 * @param forceBatchSizeEventsLimit Event count limit before switching to [forcedBatchSize].
 * @param minErrorsInCache Minimum error count to switch to [errorBatchSize].
 * @param countRequest Request count.
 * @param networkTrafficEnabled Enables network traffic counting.
 */
data class NetworkConfiguration(
    val configId: Long = 0L,
    val endPoint: String? = "https://api.analytics.example/metric-api/api/message/protobuf/mobile/v1",
    val flowId: String = "",
    val batchSize: BatchSize = BatchSize.BASIC,
    val forcedBatchSize: BatchSize = BatchSize.LARGE,
    val errorBatchSize: BatchSize = BatchSize.SINGLE,
    val forceBatchSizeEventsLimit: Int = 500,
    val minErrorsInCache: Int = 1,
    val countRequest: Int = 10,
    val networkTrafficEnabled: Boolean = true
){
    /**
     * Declared in the body, not the constructor, so it is left out of equals, hashCode, copy and
     * componentN, and is the same for every instance.
     */
    val techUrl: String = "https://cm.analytics.example/cm/tech"

    /**
     * Returns a new instance that keeps every other field; the receiver is unchanged.
     */
    fun withFlowId(flowId: String): NetworkConfiguration = copy(flowId = flowId)

    /**
     * flowId is the only field passed through mask() rather than printed as is; techUrl is not
     * listed.
     */
    override fun toString(): String =
        "NetworkConfiguration(" +
            "id=$configId, " +
            "endPoint=$endPoint, " +
            "flowId='${flowId.mask()}', " +
            "batchSize=$batchSize, " +
            "forcedBatchSize=$forcedBatchSize, " +
            "errorBatchSize=$errorBatchSize, " +
            "forceBatchSizeEventsLimit=$forceBatchSizeEventsLimit, " +
            "minErrorsInCache=$minErrorsInCache, " +
            "countRequest=$countRequest, " +
            "networkTrafficEnabled=$networkTrafficEnabled" +
        ")"
}
