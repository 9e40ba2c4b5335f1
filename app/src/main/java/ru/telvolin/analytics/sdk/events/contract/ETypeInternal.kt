package ru.telvolin.analytics.sdk.events.contract

/**
 * Internal event type sent with every event: a screen view, a plain event or an error.
 */
sealed class ETypeInternal(val value: String) {
    class Screen : ETypeInternal("screen")
    class Default : ETypeInternal("event")
    class CustomError : ETypeInternal("error")
}
