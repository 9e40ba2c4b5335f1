package ru.telvolin.analytics.sdk

import ru.telvolin.analytics.sdk.network.model.BatchSize

/**
 * Produces exactly the names parseBatchSize accepts, so round trips keep the value.
 */
internal fun toString(size: BatchSize): String = when (size) {
  BatchSize.SINGLE -> "SINGLE"
  BatchSize.BASIC -> "BASIC"
  BatchSize.LARGE -> "LARGE"
}
/**
 * Unknown strings fall back to BASIC.
 */
internal fun parseBatchSize(value: String): BatchSize = when (value) {
  "SINGLE" -> BatchSize.SINGLE
  "BASIC" -> BatchSize.BASIC
  "LARGE" -> BatchSize.LARGE
  else -> BatchSize.BASIC
}

/**
 * Room type converter of the network_config batch-size columns (text), over the two functions
 * above; a NULL column reads as BASIC.
 */
class BatchSizeKt {
  companion object {
    @JvmStatic
    fun parseBatchSize(value: String?): BatchSize = ru.telvolin.analytics.sdk.parseBatchSize(value ?: "")

    @JvmStatic
    fun batchSizeToString(size: BatchSize): String = toString(size)
  }
}
