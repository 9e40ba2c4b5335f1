/*
 * Names an event as a non-null string code. Screen fixes one literal, and Custom takes any caller
 * string.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public interface EName {
    /**
     * Название события.
     *
     * Можно написать собственное значение - [EName.Custom]
     */
    public val value: String

    /**
     * Открытие экрана.
     */
    public class Screen : EName {
        override val value: String = "scrn"
    }

    /**
     * Ваше значение.
     */
    public class Custom(
        yourVal: String = "event"
    ) : EName {
        /**
         * Custom() with no argument gives "event"; the companion's empty instead holds "".
         */
        override val value: String = yourVal
    }

    public companion object {
        @JvmStatic
        public val empty: Custom = EName.Custom("")
    }
}
