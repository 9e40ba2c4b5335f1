/*
 * Wraps Retrofit calls that return a raw body into Resource results holding a parsed
 * JSONApiObject, doing the work on Dispatchers.IO. Each helper builds a JSONApiConverter from the
 * given resource classes, runs the request, and turns every thrown exception, HTTP errors
 * included, into Resource.Error through Failure.handle. The two helpers differ only when the body
 * is null: executeJsonApi reports an error, while executeNullableJsonApi succeeds with null.
 */
package ru.jaltanor.mobile.core.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import ru.jaltanor.mobile.api.oapi.jsonapi.JSONApiConverter
import ru.jaltanor.mobile.api.oapi.jsonapi.Models.JSONApiObject

abstract class JsonApiRepository <Params> : ParallelRepository<JSONApiObject, Params>() {

    protected suspend fun executeJsonApi(
        vararg classes: Class<out ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource>,
        invoke: suspend () -> Response<ResponseBody>
    ): Resource<JSONApiObject> {
        return withContext(Dispatchers.IO) {
            try {
                // The converter is built inside the try, so a failure while creating it is
                // returned as Resource.Error, just like a failed request.
                val converter = JSONApiConverter(*classes)
                val response = invoke()
                // An error answer fails with its error (code, meta), as a call returning the body would
                if (!response.isSuccessful) throw HttpException(response)
                val body = response.body()
                // A missing body is reported as a server failure
                if (body != null) Resource.Success(converter.fromJson(body.string()))
                else Resource.Error(Failure.defaultServer())
            } catch (e: Exception) {
                Resource.Error(Failure.handle(e))
            }
        }
    }

    protected suspend fun executeNullableJsonApi(
        vararg classes: Class<out ru.jaltanor.mobile.api.oapi.jsonapi.Models.Resource>,
        invoke: suspend () -> Response<ResponseBody>
    ): Resource<JSONApiObject?> {
        return withContext(Dispatchers.IO) {
            try {
                val converter = JSONApiConverter(*classes)
                val response = invoke()
                if (!response.isSuccessful) throw HttpException(response)
                // Here a null body gives Success(null) instead of an error; the body is read whole
                // as a string before it is parsed.
                val result = response.body()?.string()?.let { converter.fromJson(it) }
                Resource.Success(result)
            } catch (e: Exception) {
                Resource.Error(Failure.handle(e))
            }
        }
    }
}
