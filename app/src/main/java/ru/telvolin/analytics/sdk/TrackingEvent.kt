package ru.telvolin.analytics.sdk

/**
 * An event handed to a TrackingDataSink.
 */
class TrackingEvent(val event: EmitterEvent)
