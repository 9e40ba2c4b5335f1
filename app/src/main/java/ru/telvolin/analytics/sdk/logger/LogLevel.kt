package ru.telvolin.analytics.sdk.logger

/**
 * Log level of the legacy config (MtsAnalyticsConfig); MTSAnalytics maps each one to [LogLevel2].
 */
sealed class LogLevel {
    object OFF : LogLevel()
    object ERROR : LogLevel()
    object WARNING : LogLevel()
    object DEBUG : LogLevel()
    object VERBOSE : LogLevel()
}
