package ru.telvolin.analytics.sdk

/**
 * A request handed to a TrackingDataSink.
 */
class TrackingRequest
