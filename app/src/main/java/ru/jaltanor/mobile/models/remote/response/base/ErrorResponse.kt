/*
 * Wraps an optional BaseErrorResponse under the JSON field error.
 */
package ru.jaltanor.mobile.models.remote.response.base

data class ErrorResponse(
    val error: BaseErrorResponse?,
)
