/*
 * Closed set of failure kinds: a result error, a wrapped Throwable, or one of three singleton
 * error cases.
 */
package ru.jaltanor.bart.data

import ru.jaltanor.bart.data.response.BartResult

sealed class BartError {

    class ResultError(
        val result: BartResult
    ): BartError()

    class Exception(
        val error: Throwable
    ): BartError()

    object RequestError: BartError()

    object EmptyData: BartError()

    object RoomIdEmpty: BartError()
}
