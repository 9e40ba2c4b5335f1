package ru.telvolin.analytics.sdk

/**
 * What the install referrer service tells about the installation.
 */
data class ReferrerResult(
    val referrer: String?,
    val clickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
)
