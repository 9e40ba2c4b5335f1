package ru.telvolin.analytics.sdk.logger

/**
 * Log level of MtsAnalyticsConfig2: a message is written when its level is at or below the set
 * level (OFF writes nothing, VERBOSE everything).
 */
enum class LogLevel2 {
    OFF,
    ERROR,
    WARNING,
    DEBUG,
    VERBOSE
}
