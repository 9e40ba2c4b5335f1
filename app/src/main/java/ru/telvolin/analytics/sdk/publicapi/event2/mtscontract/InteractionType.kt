package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * The event interaction type, e.g. "button".
 */
public interface InteractionType {
    public val value: String

    public class Custom(
        yourVal: String
    ) : InteractionType {
        override val value: String = yourVal
    }
}
