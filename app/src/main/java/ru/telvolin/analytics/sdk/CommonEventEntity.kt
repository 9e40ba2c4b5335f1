/*
 * Pairs an emitter event with its stored id, attempt count and sending flag.
 */
package ru.telvolin.analytics.sdk

public data class CommonEventEntity(
  val event: EmitterEvent,
  val eventId: Long,
  val attemptNumber: Long,
  val isSending: Boolean,
)
