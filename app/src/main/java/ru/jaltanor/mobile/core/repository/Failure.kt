/*
 * Turns exceptions from network calls into a closed set of Failure cases. Each case carries a
 * string resource id for a user-facing message, and some also carry text from the server. handle
 * is the single entry point. It logs the exception, then tries the server's JSON error body, then
 * the HTTP status, and finally falls back to generic cases for I/O and other errors.
 */
package ru.jaltanor.mobile.core.repository

import com.google.gson.Gson

import java.io.IOException

import org.json.JSONObject

import retrofit2.HttpException

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.response.BaseError
import ru.jaltanor.mobile.models.constants.HttpCode

import timber.log.Timber

sealed class Failure {
    /**
     * String resource id; every case has a default, so a message can be shown even when message is
     * null.
     */
    abstract val messageId: Int

    /**
     * Null unless a case overrides it with text taken from the server response or the exception.
     */
    open val message: String? = null

    data class NetworkConnection(private val exception: Exception? = null, override val messageId: Int = R.string.failure_networkConnection) : Failure()

    data class ServerError(val code: Int? = null, val meta: String? = null, override val message: String? = null, override val messageId: Int = R.string.failure_serverError) : Failure()

    data class Forbidden(val isAuthorized: Boolean = false, override val message: String? = null, override val messageId: Int = R.string.failure_forbidden) : Failure()

    data class InternalServerError(override val message: String? = null, override val messageId: Int = R.string.failure_internalServerError) : Failure()

    data class Default(private val exception: Exception? = null, override val messageId: Int = R.string.failure_default) : Failure()

    data class SocketError(override val message: String? = null, override val messageId: Int = R.string.failure_socketError) : Failure()

    data class ServerMethodNotFound(override val messageId: Int = R.string.failure_serverMethodNotFound) : Failure()

    companion object {

        fun default(): Default {
            return Default()
        }

        fun defaultServer(): ServerError {
            return ServerError()
        }

        /**
         * Logs every exception through Timber before classifying it.
         */
        fun handle(exception: Exception): Failure {
            Timber.e(exception)
            return when {
                exception is HttpException -> {
                    try {
                        val gson = Gson()
                        // An OkHttp error body can be read only once, so this call consumes it.
                        val responseBody = exception.response()?.errorBody()?.string()
                        val jsonObject = if (responseBody != null) JSONObject(responseBody) else null
                        val error = jsonObject?.optJSONObject("error")

                        // Expects a body like {"error":{"code":..,"description":..,"meta":{..}}};
                        // meta is kept as raw JSON text, not as an object.
                        val baseError = gson.fromJson(error?.toString(),
                                BaseError::class.java)
                        baseError.setMeta(error?.optJSONObject("meta")?.toString())
                        if (baseError != null) {
                            ServerError(baseError.code, baseError.meta, baseError.description)
                        } else {
                            default()
                        }
                    } catch (e: Exception) {
                        // The error body could not be parsed, so map by HTTP status code
                        when (exception.code()) {
                            HttpCode.UNAUTHORIZED -> Forbidden()
                            // A body that is not JSON, such as an HTML 404 page, makes parsing
                            // throw; with a NOT_FOUND status it then becomes ServerMethodNotFound.
                            HttpCode.NOT_FOUND -> ServerMethodNotFound()
                            HttpCode.SERVER_ERROR -> InternalServerError()
                            else -> ServerError()
                        }
                    }
                }
                // Connection failures and timeouts arrive as IOException; the exception itself is
                // not kept.
                exception is IOException -> NetworkConnection()
                else -> {
                    // Any other exception passes its localized text on as the message; with no
                    // text, a bare ServerError is returned.
                    exception.localizedMessage?.let { ServerError(message = it) }
                            ?: defaultServer()
                }
            }
        }
    }

}
