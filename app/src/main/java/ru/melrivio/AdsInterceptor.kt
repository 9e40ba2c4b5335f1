/*
 * Marker type for OkHttp interceptors that adds nothing beyond the intercept contract.
 */
package ru.melrivio

import okhttp3.Interceptor

internal interface AdsInterceptor : Interceptor
