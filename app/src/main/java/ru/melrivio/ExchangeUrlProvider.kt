package ru.melrivio

internal class ExchangeUrlProvider : BaseUrlProvider {
    /**
     * Never null here; it ends with a slash, as Retrofit base URLs must.
     */
    override val baseUrl: String?
        get() = "https://exchange.example/sdk/"
}
