/*
 * An OkHttp interceptor that re-sends a request after an unsuccessful response whose X-Retry
 * header holds a positive integer, waiting 500 ms on the calling thread between attempts. IO
 * exceptions are logged and rethrown without any retry.
 */
package ru.jaltanor.bart.utils.retrofit.interceptors

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import ru.jaltanor.bart.utils.BartLogger

internal class RetryInterceptor : Interceptor {

    companion object {
        const val HEADER = "X-Retry"
    }

    override fun intercept(
        chain: Interceptor.Chain,
    ): Response = proceed(chain)

    // Repeats a failed request as long as the server's X-Retry header allows more attempts
    private fun proceed(
        chain: Interceptor.Chain,
        tryCount: Int = 0,
    ): Response {
        return try {
            val response = chain.proceed(chain.request())
            val retryCount = response.headers[HEADER]
                ?.toIntOrNull()

            // With X-Retry 2, tryCount 0 and 1 retry and 2 returns, so at most three calls; the
            // header is reread on each response.
            if (response.isSuccessful || retryCount == null || retryCount <= 0 || tryCount >= retryCount) {
                response
            } else {
                BartLogger.log("$tryCount attempt to retry ${chain.request()}", false)
                response.close()
                Thread.sleep(500)
                proceed(chain, tryCount + 1)
            }
        } catch (e: IOException) {
            BartLogger.log("Request error", false)
            throw e
        }
    }
}
