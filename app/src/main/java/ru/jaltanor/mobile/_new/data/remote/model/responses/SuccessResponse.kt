/*
 * Generic response body that reports only whether a request succeeded.
 */
package ru.jaltanor.mobile._new.data.remote.model.responses

data class SuccessResponse(
    val success: Boolean
)
