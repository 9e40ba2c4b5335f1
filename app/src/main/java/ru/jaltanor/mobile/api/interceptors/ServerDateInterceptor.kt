/*
 * Copies the Date header of each response passing through the OkHttp chain into a shared companion
 * field, so other code can read the last known server time through serverDate or serverCalendar.
 */
package ru.jaltanor.mobile.api.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ServerDateInterceptor : Interceptor {
    /**
     * SimpleDateFormat is not thread-safe, so parsing below locks on this instance; the pattern
     * follows the HTTP date header form.
     */
    private val headersDateFormat = SimpleDateFormat(
        "EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH
    )

    init {
        headersDateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (originalResponse.headers("date").isNotEmpty()) {
            // Any parse failure is swallowed, which keeps the previously stored date and returns
            // the response unchanged.
            try {
                val serverTime: String? = originalResponse.header("date", null)
                val newServerDate = serverTime?.let { synchronized(headersDateFormat) { headersDateFormat.parse(it) } }
                newServerDate?.let { lastServerDate = it }
            } catch (ignored: Exception) {
            }
        }
        return originalResponse
    }

    companion object {
        fun createInterceptor(): ServerDateInterceptor {
            return ServerDateInterceptor()
        }

        private var lastServerDate: Date? = null
        val serverDate: Date?
            get() = lastServerDate

        val serverCalendar: Calendar
            get() {
                // Until a server date has been seen, this falls back to the device clock; the zone
                // is then set to GMT+3 for field reads.
                val now = Calendar.getInstance()
                lastServerDate?.let { now.time = it }
                now.timeZone = TimeZone.getTimeZone("GMT+3")
                return now
            }
    }
}
