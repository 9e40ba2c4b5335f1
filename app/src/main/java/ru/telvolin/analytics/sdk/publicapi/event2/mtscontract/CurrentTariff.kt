/*
 * Names the subscriber's tariff as a non-null string code. Trial and Null are fixed literals,
 * Custom passes any caller string, and the companion shares one Custom("") instance.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public interface CurrentTariff {
    /**
     * Текущий тариф абонента.
     * Можно написать собственное значение - [CurrentTariff.Custom]
     */
    public val value: String

    /**
     * Пробная подписка
     */
    public class Trial : CurrentTariff {
        override val value: String = "trial"
    }

    /**
     * Нет тарифа.
     */
    public class Null : CurrentTariff {
        /**
         * value is the literal four-letter text "null", never a Kotlin null.
         */
        override val value: String = "null"
    }

    /**
     * Ваше значение.
     */
    public class Custom(
        yourVal: String
    ) : CurrentTariff {
        override val value: String = yourVal
    }

    public companion object {
        @JvmStatic
        public val empty: Custom = CurrentTariff.Custom("")
    }
}
