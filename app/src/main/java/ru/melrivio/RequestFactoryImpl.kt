package ru.melrivio

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends each ad request with the device's web user agent.
 */
internal class RequestFactoryImpl(private val userAgentProvider: UserAgentProvider) : AdsInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = userAgentProvider.userAgent
        val request = chain.request().newBuilder().apply {
            if (userAgent.isNotEmpty()) header("User-Agent", userAgent)
        }.build()
        return chain.proceed(request)
    }
}
