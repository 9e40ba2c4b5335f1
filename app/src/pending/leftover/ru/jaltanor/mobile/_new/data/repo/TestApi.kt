/*
 * Supplies fake Retrofit calls built from canned JSON so promo code can run without a network.
 * getPromos feeds TestApiJson's promo string through ResponseGenerator into a TestCall, which
 * reports every parse result as a successful response.
 */
package ru.jaltanor.mobile._new.data.repo

import com.google.gson.Gson

import okhttp3.Request

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ru.jaltanor.mobile.api.response.PromosResponse

class TestApi {
    fun getPromos(access_token: String): Call<PromosResponse> =
        ResponseGenerator.fromJson(TestApiJson.getPromos, PromosResponse::class.java)

    class ResponseGenerator {
        companion object {
            /**
             * Parsing sits in a lambda, so each execute parses the string anew with a fresh Gson.
             */
            fun <T> fromJson(jsonStr: String, clazz: Class<T>): Call<T> {
                return TestCall {
                    Gson().fromJson(jsonStr, clazz)
                }
            }
        }
    }

    private class TestCall<T>(
        private val getResponse: () -> T,
    ): Call<T> {
        override fun clone(): Call<T> {
            return this
        }

        override fun execute(): Response<T> {
            return Response.success(getResponse())
        }

        override fun isExecuted(): Boolean {
            return true
        }

        override fun cancel() {}

        override fun isCanceled(): Boolean {
            return false
        }

        override fun request(): Request {
            return Request.Builder().build()
        }

        /**
         * The callback runs on the caller's thread before this returns; a Gson parse error is
         * thrown here rather than sent to onFailure.
         */
        override fun enqueue(callback: Callback<T>) {
            callback.onResponse(this, this.execute())
        }

        override fun timeout(): Timeout {
            return Timeout()
        }
    }
}
