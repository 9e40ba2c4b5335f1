/*
 * Encodes a delivery method as a string code. Delivery and Pickup fix one literal each, Custom
 * passes any string or null, and the companion shares prebuilt "" and null Custom instances.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

public interface DeliveryType {
    /**
     * Тип доставки
     */
    public val value: String?

    /**
     * Доставка
     */
    public class Delivery : DeliveryType {
        override val value: String = "dostavka"
    }

    /**
     * Самовывоз.
     */
    public class Pickup : DeliveryType {
        override val value: String = "samovyvoz"
    }

    /**
     * Ваше значение.
     */
    public class Custom(
        yourVal: String?
    ) : DeliveryType {
        /**
         * The one place value can be null.
         */
        override val value: String? = yourVal
    }

    public companion object {
        @JvmStatic
        public val empty: Custom = DeliveryType.Custom("")

        @JvmStatic
        public val nullable: Custom = DeliveryType.Custom(null)
    }
}
