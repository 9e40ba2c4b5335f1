package ru.telvolin.analytics.sdk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the SDK runs its work on: storage and sending on the IO pool.
 */
internal class AnalyticsDispatchers {
    fun background(): CoroutineDispatcher = Dispatchers.IO

    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun io(): CoroutineDispatcher = Dispatchers.IO
}
