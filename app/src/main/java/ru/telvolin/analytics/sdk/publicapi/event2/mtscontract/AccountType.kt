/*
 * Represents an account category as a string code. Each nested class fixes one literal in value,
 * while Custom carries any caller string or null. The classes are plain classes, so two instances
 * compare equal only by reference; compare their value strings instead.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Тип учетной записи абонента
 */
public interface AccountType {
    /**
     * Тип учетной записи.
     * Можно написать собственное значение - [AccountType.Custom]
     */
    public val value: String?

    /**
     * Мобильный.
     */
    public class Mobile : AccountType {
        override val value: String = "mobile"
    }

    /**
     * Домашний интернет.
     */
    public class Stv : AccountType {
        override val value: String = "stv"
    }

    /**
     * Домашний стационарный.
     */
    public class Fix : AccountType {
        override val value: String = "fix"
    }

    /**
     * МГТС.
     */
    public class Mgts : AccountType {
        override val value: String = "mgts"
    }

    /**
     * Другие операторы.
     */
    public class Others : AccountType {
        override val value: String = "other_operators"
    }

    /**
     * Ваше значение.
     */
    public class Custom(
        yourVal: String?
    ) : AccountType {
        override val value: String? = yourVal
    }

    /**
     * Created once with the companion and shared, so every caller of empty or nullable gets the
     * same Custom instance.
     */
    public companion object {
        @JvmStatic
        public val empty: Custom = AccountType.Custom("")

        @JvmStatic
        public val nullable: Custom = AccountType.Custom(null)
    }
}
