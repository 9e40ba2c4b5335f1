package ru.telvolin.analytics.sdk

/**
 * Decides whether the SDK may talk to a host; validate throws for a host it refuses.
 */
interface TrustConfig {
    fun validate(host: String)
}
