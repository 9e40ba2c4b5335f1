/*
 * Declares the networking pieces for ad requests: user agent, interceptors, HTTP client, base URL,
 * Retrofit and the API built from it.
 */
package ru.melrivio

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Network objects for ad requests, exposed as properties.
 */
internal interface NetworkComponent : BaseComponent {

    val userAgentProvider: UserAgentProvider

    /**
     * In createNetworkComponent each read of api builds a new Retrofit and OkHttpClient.
     */
    val api: BuzzoolaAdsApi

    val loggingInterceptor: HttpLoggingInterceptor

    val httpClient: OkHttpClient

    val baseUrlProvider: BaseUrlProvider

    val userAgentInterceptor: AdsInterceptor

    val retrofit: Retrofit
}
