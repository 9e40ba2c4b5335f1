package ru.telvolin.analytics.sdk

/**
 * The encoded batch (protobuf bytes) with its event ids.
 */
class UploadRequestBody(
    override val body: ByteArray,
    override val eventIds: List<Long>,
) : UploadRequest
