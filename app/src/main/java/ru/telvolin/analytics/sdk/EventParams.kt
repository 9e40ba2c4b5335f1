package ru.telvolin.analytics.sdk

/**
 * What one tracked event carries: its name and internal type, the screen, an error text for error
 * events, and the event's own parameters.
 */
data class EventParams(
    val eventName: String,
    val eventType: String,
    val screenName: String? = null,
    val errMsg: String? = null,
    val customDimensions: Map<String, Any?> = emptyMap(),
)
