package ru.telvolin.analytics.sdk.emitter.model

/**
 * How far the batch size is cut after the server refused batches as too large: Normal, then
 * Medium (basic batches), then High (single events).
 */
sealed class EventsOversizeState {
    object Normal : EventsOversizeState()
    object Medium : EventsOversizeState()
    object High : EventsOversizeState()
}
