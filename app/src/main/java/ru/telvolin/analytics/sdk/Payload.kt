package ru.telvolin.analytics.sdk

/**
 * A payload handed to a TrackingDataSink or PayloadProcessor.
 */
class Payload
