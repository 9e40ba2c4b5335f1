package ru.melrivio

import retrofit2.Response

/**
 * Turns a successful HTTP response into its body; an unsuccessful response or a missing body
 * becomes a failure (204 without body is reported as [AdLoadException]).
 */
fun <T> Result<Response<T>>.mapResponse(): Result<T> = mapCatching {
    val response = it

    if (response.isSuccessful) {
        // A 2xx status with no body fails: 204 as AdLoadException, any other as ApiException with
        // the code.
        response.body() ?: throw when {
            response.code() == 204 ->
                AdLoadException("Code: ${response.code()}, Reason: ${response.headers()["X-Reason"]}")

            else ->
                ApiException(
                    response.code(),
                    "Code: ${response.code()}, Reason: ${response.headers()["X-Reason"]}"
                )
        }
    } else {
        // Reading errorBody consumes it; mapCatching turns this throw into a failed Result.
        throw Exception(
            "Code: ${response.code()}, Body: ${
                response.errorBody()?.string()
            }, Reason: ${response.headers()["X-Reason"]}"
        )
    }
}
