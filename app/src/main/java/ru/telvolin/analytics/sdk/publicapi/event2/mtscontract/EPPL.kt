package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Enum pageLevel для расширения параметров.
 */
public sealed interface EPPL {
    /**
     * Пустое значение.
     *
     */
    public class NotSet : EPPL {
        /**
         * "(not_set)" is a real string, distinct from empty (which gives "") and nullable (which
         * gives null).
         */
        override val value: String = "(not_set)"
    }
    /**
     * Переданное значение.
     *
     * @param yourVal - значение
     */
    public class Custom(
        yourVal: String?,
    ) : EPPL {
        /**
         * Stored as given, with no check on its content.
         */
        override val value: String? = yourVal
    }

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
