package ru.jaltanor.mobile.api.oapi

import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException

/**
 * An OAPI call (FsOapiRequest) as a Single: the reply on success, FsOapiKnownError for an "error"
 * reply, IOException when no reply came.
 */
class FsOapiRxWrapper(private val version: Int) {

    private val parameters = FsOapiRequest.Parameters()

    fun withParam(name: String, value: Any?): FsOapiRxWrapper {
        parameters[name] = value
        return this
    }

    fun call(method: String): Single<JsonObject> = Single.fromCallable {
        val json = FsOapiRequest(method, parameters, version).sendSync()
        if (json.has("error")) {
            val error = json.getAsJsonObject("error")
            throw FsOapiKnownError(error.get("code").asInt, error.get("message")?.takeIf { it.isJsonPrimitive }?.asString)
        }
        if (json.size() == 0) throw IOException("$method: no reply")
        json
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
