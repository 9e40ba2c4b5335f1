package ru.melrivio

internal class ExchangeUrlProvider : BaseUrlProvider {
    /**
     * Never null here; it ends with a slash, as Retrofit base URLs must. The system property
     * [LOCAL_SERVER_PROPERTY], when set, points the exchange at the server on this machine.
     */
    override val baseUrl: String?
        get() = System.getProperty(LOCAL_SERVER_PROPERTY)?.let { "${it}sdk/" } ?: "https://exchange.example/sdk/"

    companion object {
        /** Base URL of the server on this machine (with its trailing slash), e.g. http://127.0.0.1:8080/. */
        const val LOCAL_SERVER_PROPERTY = "stubserver.url"
    }
}
