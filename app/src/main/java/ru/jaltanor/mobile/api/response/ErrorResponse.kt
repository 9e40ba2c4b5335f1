/*
 * Wraps an error reply; the error field may be null when missing.
 */
package ru.jaltanor.mobile.api.response

data class ErrorResponse(
    val error: BaseError?
)
