/*
 * Request body pairing a required event type with a nullable id.
 */
package ru.jaltanor.mobile.models.remote.request

data class PostEventRequest(
    val id: String?,
    val type: String
)
