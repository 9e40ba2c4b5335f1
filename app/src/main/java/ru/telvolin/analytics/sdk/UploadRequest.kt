package ru.telvolin.analytics.sdk

/**
 * A request body for the metric endpoint and the stored ids of the events it carries.
 */
interface UploadRequest {
    val body: ByteArray
    val eventIds: List<Long>
}
