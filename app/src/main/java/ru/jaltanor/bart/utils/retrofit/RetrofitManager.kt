/*
 * Holds lazily built HTTP singletons: one OkHttp client with 10-second timeouts and a logging
 * interceptor, a Retrofit on top of it, and the BartApi proxy from that Retrofit.
 */
package ru.jaltanor.bart.utils.retrofit

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.jaltanor.bart.utils.retrofit.api.BartApi
import ru.jaltanor.bart.utils.retrofit.interceptors.LoggerInterceptor

object RetrofitManager {
    /**
     * Set this before retrofit is first read, since the lazy value captures it once and baseUrl
     * throws on an empty URL.
     */
    var httpUrl = ""

    internal val okhttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(
                LoggerInterceptor.create()
            )
            .build()
    }

    internal val retrofit: Retrofit by lazy {
        val gson = GsonBuilder()
            .serializeNulls()
            .create()

        Retrofit.Builder()
            .baseUrl(httpUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okhttpClient)
            .build()
    }

    internal val bartApi: BartApi by lazy {
        retrofit.create(BartApi::class.java)
    }
}
