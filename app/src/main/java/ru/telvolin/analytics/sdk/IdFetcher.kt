package ru.telvolin.analytics.sdk

/**
 * Fetches an id once and keeps it in [state].
 */
internal interface IdFetcher {
    var state: FetchState

    suspend fun fetchId(): String

    sealed class FetchState {
        data class Loaded(val value: String) : FetchState()
    }
}
