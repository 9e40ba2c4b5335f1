package ru.telvolin.analytics.sdk

/**
 * An event handed to a Processor.
 */
class EventEnvelope
