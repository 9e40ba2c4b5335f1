package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.emitter.model.IdleTimeout

/**
 * Room type converter of the emitter_config idleTimeout column (text); a NULL column reads as
 * HIGH.
 */
class IdleTimeoutConverter {
  companion object {
    @JvmStatic
    fun toIdleTimeout(value: String?): IdleTimeout = parseIdleTimeout(value ?: "")

    @JvmStatic
    fun fromIdleTimeout(value: IdleTimeout): String = value.name
  }
}
