/*
 * Builds an OkHttp logging interceptor that routes each log line to Timber under the "okhttp" tag.
 */
package ru.jaltanor.mobile.api;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

class LoggerInterceptor {


    static HttpLoggingInterceptor createLogger() {
        final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Timber.tag("okhttp").d(message));
        // At level NONE, no lines reach Timber until a higher level is set here.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

}
