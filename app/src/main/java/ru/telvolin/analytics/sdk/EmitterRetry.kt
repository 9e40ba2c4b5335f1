package ru.telvolin.analytics.sdk

/**
 * Wait before the next retry of a failed send: [initial] after the first failure, then double the
 * last wait, never above [max] (milliseconds).
 */
internal fun nextRetryTimeout(previous: Long?, initial: Long, max: Long): Long =
    minOf(previous?.times(2) ?: initial, max)

/**
 * The moment (epoch milliseconds) a retry waiting [delayMillis] from [now] is due.
 */
internal fun retryTimeFrom(delayMillis: Long, now: Long): Long = now + delayMillis

/**
 * Runs [action] over [items] in chunks of at most [size] (SQLite's bound-parameter limit).
 */
internal suspend fun <T> forEachChunk(items: List<T>, size: Int = 500, action: suspend (List<T>) -> Unit) {
    items.chunked(size).forEach { action(it) }
}
