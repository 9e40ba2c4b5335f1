package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Here value is non-null, so Custom takes only a non-null string and there is no nullable shared
 * instance.
 */
public interface AppTheme {
    /**
     * Тип темы.
     * Можно написать собственное значение - [AppTheme.Custom]
     */
    public val value: String

    /**
     * Установлена системная тёмная тема.
     */
    public class SysDark : AppTheme {
        override val value: String = "system_dark"
    }

    /**
     * Установлена системная светлая тема.
     */
    public class SysLight : AppTheme {
        override val value: String = "system_light"
    }

    /**
     * Пользователь установил тёмную тему.
     */
    public class UserDark : AppTheme {
        override val value: String = "user_dark"
    }

    /**
     * Пользователь установил светлую тему.
     */
    public class UserLight : AppTheme {
        override val value: String = "user_light"
    }

    /**
     * Тёмная тема.
     */
    public class Dark : AppTheme {
        override val value: String = "dark"
    }

    /**
     * Светлая тема.
     */
    public class Light : AppTheme {
        override val value: String = "light"
    }

    /**
     * Ваше значение.
     */
    public class Custom(
        yourVal: String
    ) : AppTheme {
        /**
         * Stored as given. An empty string is kept and not replaced by any fixed theme.
         */
        override val value: String = yourVal
    }

    public companion object {
        @JvmStatic
        public val empty: Custom = AppTheme.Custom("")
    }
}
