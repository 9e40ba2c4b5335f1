package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * The touch point of the event, e.g. "app".
 */
public interface TouchPoint {
    public val value: String

    public class Custom(
        yourVal: String
    ) : TouchPoint {
        override val value: String = yourVal
    }
}
