/*
 * Builds the action string of an analytics event from two parts, a control kind (Target) and a
 * user action (Action), each an open set of string codes with Empty and Custom members. The value
 * getter hands both to withAction, which drops whichever side is an Empty instance and joins the
 * rest with an underscore. Nothing is cached or mutable: target and action are fixed at
 * construction and value is recomputed on each read. The companion offers shared ready-made
 * instances and a factory for free-form strings.
 */
package ru.telvolin.analytics.sdk.publicapi.event2.mtscontract

/**
 * Действие события EAction
 * @param [target]
 * @param [action]
 *
 * По умолчанию, будет использовано значение и [target] и [action] = Empty
 */
public class EAction(
    private val target: Target = Target.Empty(),
    private val action: Action = Action.Empty()
) {

    /**
     * Recomputed on every read, and it only concatenates two fixed strings. For example,
     * EAction(Target.Button(), Action.Click()).value is "button_click".
     */
    public val value: String
        get() = withAction(target, action)

    /**
     * The checks test the class, not the text, so a Custom("") side is not dropped:
     * Target.Custom("") with Action.Click() gives "_click".
     */
    private fun withAction(target: Target, action: Action): String = when {
        // A default EAction() lands here and yields an empty string.
        target is Target.Empty && action is Action.Empty -> ""
        // Only the action survives, with no delimiter: EAction(action = Action.Tap()).value is
        // "tap". The confirmed and custom companion members rely on this branch.
        target is Target.Empty -> action.value
        // Only the target survives: EAction(Target.Card()).value is "card".
        action is Action.Empty -> target.value
        else -> "${target.value}$DELIMITER${action.value}"
    }

    /**
     * Kinds of on-screen controls. Every member returns a fixed non-null literal except Custom,
     * whose text comes from the caller.
     */
    public interface Target {
        /**
         * Контрол взаимодействия.
         * [EAction.Target.Empty] build as: ""
         */
        public val value: String

        /**
         * Кнопка, как графическое изображение.
         */
        public class Button : Target {
            override val value: String = "button"
        }

        /**
         * Переключатель.
         */
        public class Switcher : Target {
            override val value: String = "switcher"
        }

        /**
         * Элемент списка.
         */
        public class Element : Target {
            override val value: String = "element"
        }

        /**
         * Карточка.
         */
        public class Card : Target {
            override val value: String = "card"
        }

        /**
         * Пользовательский блок.
         */
        public class Block : Target {
            override val value: String = "block"
        }

        /**
         * Форма.
         */
        public class Form : Target {
            override val value: String = "form"
        }

        /**
         * Фильтр
         */
        public class Filter : Target {
            override val value: String = "filter"
        }

        /**
         * Меню.
         */
        public class Menu : Target {
            override val value: String = "menu"
        }

        /**
         * Таб.
         */
        public class Tab : Target {
            override val value: String = "tab"
        }

        /**
         * Ссылка.
         */
        public class Link : Target {
            override val value: String = "link"
        }

        /**
         * Баннер.
         */
        public class Banner : Target {
            override val value: String = "banner"
        }

        /**
         * Всплывающее окно.
         */
        public class Popup : Target {
            override val value: String = "popup"
        }

        /**
         * Приложение.
         */
        public class App : Target {
            override val value: String = "app"
        }

        /**
         * Соцсеть.
         */
        public class Social : Target {
            override val value: String = "social"
        }

        /**
         * Регион.
         */
        public class Region : Target {
            override val value: String = "region"
        }

        /**
         * Актуальное предложение (акция или спецпредложение).
         */
        public class Offer : Target {
            override val value: String = "offer"
        }

        /**
         * Видео.
         */
        public class Video : Target {
            override val value: String = "video"
        }

        /**
         * Документ.
         */
        public class Doc : Target {
            override val value: String = "doc"
        }

        /**
         * Ошибка.
         */
        public class Error : Target {
            override val value: String = "error"
        }

        /**
         * Пустая.
         */
        public class Empty : Target {
            /**
             * Detected by type in withAction, so it removes the target and its delimiter rather
             * than leaving a leading underscore.
             */
            override val value: String = ""
        }

        /**
         * Ваше значение.
         * @param [yourVal] - Ваше строковое значение.
         */
        public class Custom(
            yourVal: String
        ) : Target {
            /**
             * The text is used as given; if it contains "_", the joined value cannot be split back
             * unambiguously into target and action.
             */
            override val value: String = yourVal
        }
    }

    /**
     * User actions, the second half of the joined value. As with Target, only Empty is treated
     * specially.
     */
    public interface Action {
        /**
         * Действие пользователя.
         * [EAction.Action.Empty] build as: ""
         */
        public val value: String

        /**
         * Клик.
         */
        public class Click : Action {
            override val value: String = "click"
        }

        /**
         * Тап.
         */
        public class Tap : Action {
            override val value: String = "tap"
        }

        /**
         * Открытие.
         */
        public class Open : Action {
            override val value: String = "open"
        }

        /**
         * Переключить.
         */
        public class Switch : Action {
            override val value: String = "switch"
        }

        /**
         * Добавить.
         */
        public class Add : Action {
            override val value: String = "add"
        }

        /**
         * Удалить.
         */
        public class Remove : Action {
            override val value: String = "remove"
        }

        /**
         * Статус.
         */
        public class Status : Action {
            override val value: String = "status"
        }

        /**
         * Лайкнуть.
         */
        public class Like : Action {
            override val value: String = "like"
        }

        /**
         * Отправить.
         */
        public class Send : Action {
            override val value: String = "send"
        }

        /**
         * Скролл.
         */
        public class Scroll : Action {
            override val value: String = "scroll"
        }

        /**
         * Показать.
         */
        public class Show : Action {
            override val value: String = "show"
        }

        /**
         * Скрыть.
         */
        public class Hide : Action {
            override val value: String = "hide"
        }

        /**
         * Создать.
         */
        public class Create : Action {
            override val value: String = "create"
        }

        /**
         * Применить
         */
        public class Apply : Action {
            override val value: String = "apply"
        }

        /**
         * Изменить.
         */
        public class Change : Action {
            override val value: String = "change"
        }

        /**
         * Поделиться.
         */
        public class Share : Action {
            override val value: String = "share"
        }

        /**
         * Закрыть.
         */
        public class Close : Action {
            override val value: String = "close"
        }

        /**
         * Смахнуть.
         */
        public class Swipe : Action {
            override val value: String = "swipe"
        }

        /**
         * Проиграть.
         */
        public class Play : Action {
            override val value: String = "play"
        }

        /**
         * Пауза.
         */
        public class Pause : Action {
            override val value: String = "pause"
        }

        /**
         * Подтвердить.
         */
        public class Confirmed : Action {
            override val value: String = "confirmed"
        }

        /**
         * Отклонить.
         */
        public class Rejected : Action {
            override val value: String = "rejected"
        }

        /**
         * Пустая.
         */
        public class Empty : Action {
            /**
             * Detected by type in withAction, so an Empty action leaves just the target text with
             * no trailing underscore.
             */
            override val value: String = ""
        }

        /**
         * Ваше значение.
         * @param [yourVal] - Ваше строковое значение.
         */
        public class Custom(
            yourVal: String
        ) : Action {
            /**
             * Used verbatim; EAction.custom wraps it with an Empty target, so the whole string
             * becomes value unchanged.
             */
            override val value: String = yourVal
        }
    }

    /**
     * Its vals are built once when the companion initializes and are shared by all callers;
     * EAction has no mutable state for them to change.
     */
    public companion object {
        /**
         * Placed between target and action only when both are non-Empty.
         */
        private const val DELIMITER = "_"

        /**
         * Подтверждённое действие.
         */
        @JvmStatic
        public val confirmed: EAction = EAction(Target.Empty(), Action.Confirmed())

        /**
         * Both sides are Empty, so its value is "", the same as a default EAction().
         */
        @JvmStatic
        public val empty: EAction = EAction(Target.Empty(), Action.Empty())

        /**
         * Ваше кастомное значение для [EAction].
         * @param [value] - любое строковое значение
         */
        @JvmStatic
        public fun custom(value: String): EAction {
            // The target is Empty, so value returns the argument unchanged:
            // custom("banner_swipe").value is "banner_swipe", not split into a target and an
            // action.
            return EAction(Target.Empty(), Action.Custom(value))
        }
    }

}
