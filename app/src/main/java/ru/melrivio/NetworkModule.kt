/*
 * Wires the HTTP stack for the ads API: Retrofit with kotlinx JSON, over an OkHttp client that has
 * logging, a user-agent interceptor and an optional Chucker interceptor. The properties reach each
 * other through getters, so reading api builds retrofit, which builds httpClient, which builds its
 * interceptors.
 */
package ru.melrivio

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import java.util.concurrent.TimeUnit

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

import ru.melrivio.util.extension.Extensions

// Each property builds a new instance on every access.
@OptIn(ExperimentalSerializationApi::class)
internal fun createNetworkComponent(): NetworkComponent = object : NetworkComponent {

    override val userAgentProvider: UserAgentProvider
        get() = WebViewUserAgentProvider(Extensions[Context::class])

    override val api: BuzzoolaAdsApi
        get() = retrofit.create(BuzzoolaAdsApi::class.java)

    override val loggingInterceptor: HttpLoggingInterceptor
        get() = HttpLoggingInterceptor().apply {
            // Level NONE keeps this interceptor in the chain, but it logs nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }

    // Interceptors run in the order added. Logging sees the request before userAgentInterceptor
    // changes it, and Chucker, when present, sees the final request. Every timeout is 10 seconds.
    override val httpClient: OkHttpClient
        get() = OkHttpClient
            .Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addChuckerInterceptor()
            .build()

    override val baseUrlProvider: BaseUrlProvider
        get() = ExchangeUrlProvider()

    override val userAgentInterceptor: AdsInterceptor
        get() = RequestFactoryImpl(userAgentProvider)

    // The base URL comes from ExchangeUrlProvider, and JSON bodies are converted with the Json
    // instance taken from Extensions.
    override val retrofit: Retrofit
        get() = Retrofit
            .Builder()
            .baseUrl(baseUrlProvider.baseUrl)
            .addConverterFactory(
                Extensions[Json::class].asConverterFactory(
                    "application/json".toMediaType()
                )
            )
            .client(httpClient)
            .build()

    private fun OkHttpClient.Builder.addChuckerInterceptor(): OkHttpClient.Builder {
        // Chucker is added only when EnabledChecker reports true; otherwise the builder is
        // returned unchanged.
        if (Extensions[EnabledChecker::class].isEnabled()) {
            addInterceptor(ChuckerInterceptor.Builder(Extensions[Context::class]).build())
        }
        return this
    }
}
