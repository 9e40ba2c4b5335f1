/*
 * Describes where a pressed control sits as a string code. Each nested class fixes one literal in
 * value, and Custom passes through any caller string, including null. Instances carry no other
 * state, and as plain classes they are equal only by reference, so code that matches locations
 * should compare value.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Declared String? only because Custom may hold null; every fixed class narrows value to a
 * non-null String.
 */
public interface ButtonLocation {

    /**
     * C указанием места расположения кнопки.
     * Можно написать собственное значение - [ButtonLocation.Custom]
     */
    public val value: String?

    /**
     * Вверху
     */
    public class Up : ButtonLocation {
        override val value: String = "up"
    }

    /**
     * В центре
     */
    public class Mid : ButtonLocation {
        override val value: String = "mid"
    }

    /**
     * Внизу
     */
    public class Down : ButtonLocation {
        override val value: String = "down"
    }

    /**
     * В шапке
     */
    public class Header : ButtonLocation {
        override val value: String = "header"
    }

    /**
     * В подвале
     */
    public class Footer : ButtonLocation {
        override val value: String = "footer"
    }

    /**
     * Во всплывающем окне
     */
    public class Popup : ButtonLocation {
        override val value: String = "popup"
    }

    /**
     * На экране
     */
    public class Screen : ButtonLocation {
        override val value: String = "screen"
    }

    /**
     * На боковом меню
     */
    public class Sidebar : ButtonLocation {
        override val value: String = "sidebar"
    }

    /**
     * На шторке
     */
    public class Curtain : ButtonLocation {
        override val value: String = "curtain"
    }

    /**
     * Слева
     */
    public class Left : ButtonLocation {
        override val value: String = "left"
    }

    /**
     * Справа
     */
    public class Right : ButtonLocation {
        override val value: String = "right"
    }

    /**
     * На таббаре
     */
    public class TabBar : ButtonLocation {
        override val value: String = "tab_bar"
    }

    /**
     * В меню плюсика
     */
    public class PlusMenu : ButtonLocation {
        override val value: String = "plus_menu"
    }

    /**
     * В тулбаре
     */
    public class TopBar : ButtonLocation {
        override val value: String = "top_bar"
    }

    /**
     * Ваше значение.
     */
    public class Custom(
        yourVal: String?
    ) : ButtonLocation {
        override val value: String? = yourVal
    }

    /**
     * Both instances are built once when the companion initializes and are shared by all callers.
     */
    public companion object {
        /**
         * Makes empty reachable from Java as a static getter on ButtonLocation, not only through
         * Companion.
         */
        @JvmStatic
        public val empty: Custom = ButtonLocation.Custom("")

        /**
         * nullable yields value == null, unlike empty, whose value is a non-null empty string.
         */
        @JvmStatic
        public val nullable: Custom = ButtonLocation.Custom(null)
    }
}
