/*
 * Holds the raw integer result code of a server reply.
 */
package ru.jaltanor.bart.data.response.bart

data class BartResultResponse(
    val result: Int
)
