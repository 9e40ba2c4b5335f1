package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Enum availability для расширения параметров.
 */
public sealed interface EPAvailability {

    /**
     * Товар в наличии.
     */
    public class Available : EPAvailability {
        /**
         * Each variant is a class, not an object, so instances compare by reference. Compare value
         * instead.
         */
        override val value: String = "v_nalichii"
    }

    /**
     * Товара нет в наличии.
     */
    public class NotAvailable : EPAvailability {
        override val value: String = "net_v_nalichii"
    }

    /**
     * Товар скоро появится в продаже.
     */
    public class Soon : EPAvailability {
        override val value: String = "skoro_v_prodazhe"
    }

    /**
     * Предзаказ.
     */
    public class PreOffer : EPAvailability {
        override val value: String = "predzakaz"
    }

    /**
     * Переданное значение.
     *
     * @param yourVal - значение
     */
    public class Custom(
        yourVal: String?,
    ) : EPAvailability {
        /**
         * Passed through unchanged, with no trimming or check against the fixed codes.
         */
        override val value: String? = yourVal
    }

    /**
     * Fixed variants always return a non-null constant. Only Custom can yield null or an empty
     * string.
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
