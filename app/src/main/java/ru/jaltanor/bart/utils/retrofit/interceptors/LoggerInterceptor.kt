/*
 * Builds an OkHttp logging interceptor that passes each line to BartLogger with false, logging
 * full request and response bodies only in dev builds and nothing otherwise.
 */
package ru.jaltanor.bart.utils.retrofit.interceptors

import okhttp3.logging.HttpLoggingInterceptor

import ru.jaltanor.bart.BuildConfig
import ru.jaltanor.bart.utils.BartLogger

object LoggerInterceptor {

    fun create(): HttpLoggingInterceptor {
        val interceptor =
            HttpLoggingInterceptor { message: String ->
                BartLogger.log(message, false)
            }

        if (BuildConfig.DEV_BUILD) {
            interceptor.level = HttpLoggingInterceptor.Level.BODY
        } else {
            interceptor.level = HttpLoggingInterceptor.Level.NONE
        }
        return interceptor
    }
}
