/*
 * Chainable extensions that change a stored event's proto in place and return the same event.
 */
package ru.telvolin.analytics.sdk

internal fun StoredEvent.withTimeout(): StoredEvent = apply {
    proto.request.uploadplugin.batchTimeout = expiredAt.toInt()
}

internal fun StoredEvent.withParam(
    key: String,
    value: Any
): StoredEvent = apply {
    proto.event.params[key] = value
}
