package ru.telvolin.analytics.sdk.emitter.model

/**
 * State of one send queue (events or errors): waiting for the next send, sending, or waiting to
 * retry after a failed send until [Retrying.time].
 */
sealed class EmitterState {
    object Awaiting : EmitterState()
    object Sending : EmitterState()
    data class Retrying(val time: Long) : EmitterState()
}
