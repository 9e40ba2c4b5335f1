/*
 * Holds an error code and description; isEmptyError is true only when code equals NO_ERROR_CODE
 * (-999).
 */
package ru.jaltanor.mobile.models.remote.response.base

data class BaseErrorResponse(
    val code: Int,
    val description: String,
    @Transient var meta: String? = null
) {

    fun isEmptyError() = code == NO_ERROR_CODE

    companion object {
        const val NO_ERROR_CODE = -999
        const val ERROR_CODE_LIMIT = 15
    }

}
