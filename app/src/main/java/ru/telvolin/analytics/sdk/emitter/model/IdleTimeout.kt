package ru.telvolin.analytics.sdk.emitter.model

/**
 * Interval of sending events, stored by name in emitter_config.
 */
enum class IdleTimeout {
    SMALL,
    MEDIUM,
    HIGH
}
