package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Enum deliveryType для расширения параметров.
 */
public sealed interface EPDT {

    /**
     * Доставка.
     */
    public class Delivery : EPDT {
        override val value: String = "dostavka"
    }
    /**
     * Самовывоз.
     */
    public class Pickup : EPDT {
        override val value: String = "samovyvoz"
    }
    /**
     * Переданное значение.
     *
     * @param yourVal - значение
     */
    public class Custom(
        yourVal: String?,
    ) : EPDT {
        /**
         * Stored as given, so Custom("dostavka") has Delivery's value but is a different instance.
         */
        override val value: String? = yourVal
    }

    /**
     * Delivery and Pickup always give non-null codes. Null or "" come only from Custom, including
     * the shared empty and nullable presets.
     */
    public val value: String?

    public companion object {
        /**
         * Пустое значение ([value] возвращает пустую строку `""`).
         *
         * Использовать для очистки значения, где не принимается null.
         */
        @JvmStatic
        public val empty: Custom = Custom("")

        /**
         * Исключение значения. ([value] возвращает null).
         */
        @JvmStatic
        public val nullable: Custom = Custom(null)
    }
}
