/*
 * Passes every outgoing request's host to TrustConfig.validate before continuing. If validate
 * throws, the request is never sent.
 */
package ru.telvolin.analytics.sdk

import okhttp3.Interceptor
import okhttp3.Response

class HostVerifyingInterceptor(trustConfig: TrustConfig) : Interceptor {

    private val hostValidator = trustConfig

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host
        hostValidator.validate(host)
        return chain.proceed(request)
    }
}
