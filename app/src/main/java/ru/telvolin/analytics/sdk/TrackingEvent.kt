package ru.telvolin.analytics.sdk

/**
 * An event handed to a TrackingDataSink.
 */
class TrackingEvent
