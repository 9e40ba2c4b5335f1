/*
 * Maps the names SMALL, MEDIUM and HIGH to IdleTimeout values; any other string gives HIGH.
 */
package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout

internal fun parseIdleTimeout(value: String) = when (value) {
  "SMALL" -> IdleTimeout.SMALL
  "MEDIUM" -> IdleTimeout.MEDIUM
  "HIGH" -> IdleTimeout.HIGH
  else -> IdleTimeout.HIGH
}
