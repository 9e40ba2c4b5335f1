package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Enum paymentType для расширения параметров.
 */
public sealed interface PaymentType {

    /**
     * При получении.
     */
    public class OnDelivery : PaymentType {
        /**
         * Variants are classes, so each construction creates a new instance.
         */
        override val value: String = "pri_poluchenii"
    }

    /**
     * Онлайн.
     */
    public class Online : PaymentType {
        override val value: String = "seichas_onlain"
    }

    /**
     * Рассрочка онлайн.
     */
    public class InstallmentPaymentOnline : PaymentType {
        override val value: String = "rassrochka_onlain"
    }
    /**
     * Рассрочка в салоне МТС.
     */
    public class InstallmentPaymentOffice : PaymentType {
        override val value: String = "rassrochka_v_salone_mts"
    }
    /**
     * Переданное значение.
     *
     * @param yourVal - значение
     */
    public class Custom(
        yourVal: String?,
    ) : PaymentType {
        /**
         * Stored unchanged. A Custom holding a fixed code is still a separate instance, since
         * equality is by reference.
         */
        override val value: String? = yourVal
    }

    /**
     * The four fixed variants always return non-null codes. Only Custom can return null or "", as
     * the shared empty and nullable presets do.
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
