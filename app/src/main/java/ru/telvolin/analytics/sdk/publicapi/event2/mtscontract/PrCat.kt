package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Enum productCategoryLevel для расширения параметров.
 */
public sealed interface PrCat {
    /**
     * Карты.
     */
    public class Karta : PrCat {
        override val value: String = "karta"
    }
    /**
     * Телефоны.
     */
    public class Telefon : PrCat {
        override val value: String = "telefon"
    }

    /**
     * Переданное значение.
     *
     * @param yourVal - значение
     */
    public class Custom(
        yourVal: String?,
    ) : PrCat {
        /**
         * Accepted as given, with no check against the fixed codes or for emptiness.
         */
        override val value: String? = yourVal
    }

    /**
     * Karta and Telefon always return fixed non-null codes. Null or "" come only from Custom.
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
