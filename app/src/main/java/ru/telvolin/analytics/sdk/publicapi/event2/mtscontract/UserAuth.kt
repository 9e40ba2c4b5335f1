package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * The user authorisation state; null leaves it out.
 */
public interface UserAuth {
    public val value: String?

    public class Custom(
        yourVal: String?
    ) : UserAuth {
        override val value: String? = yourVal
    }
}
