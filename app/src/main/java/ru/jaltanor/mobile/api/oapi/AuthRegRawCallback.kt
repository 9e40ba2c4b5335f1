/*
 * Reads a raw Retrofit response body for auth and registration calls and routes the outcome to
 * onSuccess, onServerError or onError. A successful HTTP response is parsed as JSON. If its
 * "result" object has a non-empty "errors" array, that array becomes an AuthRegError for
 * onServerError; otherwise "result" is deserialized with Gson into T. Network failures, non-2xx
 * statuses, a missing body or result, and any exception thrown during parsing or in the handlers
 * are logged and passed to onError.
 */
package ru.jaltanor.mobile.api.oapi

import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jaltanor.mobile.api.oapi.error.AuthRegError
import ru.jaltanor.mobile.api.oapi.error.ServerError
import timber.log.Timber
import java.lang.reflect.ParameterizedType

abstract class AuthRegRawCallback<T> : Callback<ResponseBody> {

    private val gson: Gson = Gson()

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // SUCCESS
        if (response.isSuccessful) {

            val responseBody: ResponseBody = response.body() ?: return error(call, Error.RESPONSE_BODY_NULL)

            try {
                val string = responseBody.string()
                val fullJson = JSONObject(string)

                if (fullJson.has("result")) {
                    val resultJson = fullJson.getJSONObject("result")

                    // ERRORS
                    val errorArray = resultJson.optJSONArray("errors")

                    if (errorArray != null && errorArray.length() > 0) {
                        val authRegErrorResponse = gson.fromJson(resultJson.toString(), ServerError::class.java)

                        val errors = authRegErrorResponse.errors

                        if (errors.isNullOrEmpty()) {
                            onServerError(call, response, AuthRegError.Unknown)
                        } else {
                            // Only the first entry is mapped, so error types [12, 2] yield
                            // WrongPass.
                            onServerError(call, response, AuthRegError.from(errors))
                        }
                        return
                    }

                    // SUCCESS
                    val resultObject: T? = gson.fromJson(resultJson.toString(), getGenericClass())
                    // A null parse result is reported as RESULT_PARSE_ERROR, so onSuccess only
                    // ever receives a non-null T.
                    resultObject ?: return error(call, Error.RESULT_PARSE_ERROR)

                    onSuccess(call, response, resultObject)

                } else {
                    error(call, Error.RESULT_NOT_EXIST)
                }
            } catch (e: Exception) {
                // The try block also covers onSuccess and onServerError, so an exception thrown by
                // a subclass handler is also routed to onError.
                error(call, e)
            }

        } else {
            error(call, Error.RESPONSE_NOT_SUCCESS)
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        error(call, t)
    }

    private fun error(call: Call<ResponseBody>, t: Throwable) {
        Timber.e(t)
        onError(call, t)
    }

    abstract fun onSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>, resultObject: T)

    abstract fun onServerError(call: Call<ResponseBody>, response: Response<ResponseBody>, serverError: AuthRegError)

    abstract fun onError(call: Call<ResponseBody>, t: Throwable)


    /**
     * Cached after the first successful lookup; a failed lookup leaves it null and is retried on
     * the next call.
     */
    private var inferredClass: Class<T>? = null

    @Suppress("UNCHECKED_CAST")
    private fun getGenericClass(): Class<T>? {
        if (inferredClass == null) {
            val superclass = javaClass.genericSuperclass
            // The concrete callback must extend AuthRegRawCallback<T> directly with a concrete T.
            // The type's toString() is split on the space, so "class a.b.User" gives "a.b.User"
            // for Class.forName.
            val className: String = (superclass as ParameterizedType).actualTypeArguments[0].toString().split(" ")[1]
            try {
                inferredClass = Class.forName(className) as Class<T>
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        return inferredClass
    }


}
