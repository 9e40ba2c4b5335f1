package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Тип аккаунта в мультиаккаунте.
 */
public sealed interface MultiAccountType {

    /**
     * Основной аккаунт.
     */
    public class Parent : MultiAccountType {
        override val value: String = "master"
    }

    /**
     * Подчинённый аккаунт.
     */
    public class Child : MultiAccountType {
        override val value: String = "slave"
    }

    /**
     * Переданное значение.
     *
     * @param yourVal - значение
     */
    public class Custom(
        yourVal: String?,
    ) : MultiAccountType {
        /**
         * Stored as given, so Custom("") yields an empty string.
         */
        override val value: String? = yourVal
    }

    /**
     * Parent and Child always return non-null codes. Null comes only from Custom, such as the
     * nullable preset.
     */
    public val value: String?

    public companion object {
        /**
         * Исключение значения. ([value] возвращает null).
         */
        @JvmStatic
        public val nullable: Custom = Custom(null)
    }
}
