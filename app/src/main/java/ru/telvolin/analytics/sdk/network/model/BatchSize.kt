package ru.telvolin.analytics.sdk.network.model

/**
 * Number of events sent in one request, stored by name in network_config.
 */
enum class BatchSize(val count: Int) {
    SINGLE(1),
    BASIC(50),
    LARGE(100)
}
