package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Значения экосистемы.
 */
public sealed interface Eco {
    /**
     * Логин.
     */
    public class Login : Eco {
        override val value: String = "login"
    }

    /**
     * MTS Pay.
     */
    public class Payments : Eco {
        override val value: String = "mts_pay"
    }

    /**
     * UMS.
     */
    public class Ums : Eco {
        override val value: String = "ums"
    }

    /**
     * Кастомное значение.
     *
     * @param yourVal - значение
     */
    public class Custom(
        yourVal: String?,
    ) : Eco {
        /**
         * Kept exactly as passed. Any string is accepted, including an empty one or one matching a
         * fixed code.
         */
        override val value: String? = yourVal
    }

    /**
     * Login, Payments and Ums always yield fixed non-null codes. Only Custom can yield null or "".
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
