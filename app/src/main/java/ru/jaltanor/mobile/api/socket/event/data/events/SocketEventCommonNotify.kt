package ru.jaltanor.mobile.api.socket.event.data.events

import com.google.gson.annotations.SerializedName

import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventBase

/**
 * Author fields describe who triggered the event; the common_notify fields hold what to show.
 * Type, title, text, icon, deeplink and the button fields may be null.
 */
data class SocketEventCommonNotify(
    /**
     * Id "автора" ивента (т.е. того, кто его сгенерировал).
     * - Напрмиер, id юзера, который лайкнул тебе фото
     */
    @SerializedName("author_id") val authorId: Long,
    /**
     * Имя "автора" ивента (т.е. того, кто его сгенерировал).
     * - Напрмиер, имя юзера, который лайкнул тебе фото
     */
    @SerializedName("author_name") val authorName: String,
    /**
     * Ссылка на фотку "автора" ивента (т.е. того, кто его сгенерировал).
     * - Напрмиер, ссылка на фотку юзера, который лайкнул тебе фото
     */
    @SerializedName("author_photo") val authorPhoto: String,
    /**
     * Пол "автора" ивента (т.е. того, кто его сгенерировал). (m / f)
     */
    @SerializedName("author_sex") val authorSex: String,
    /**
     * Тип барного ивента
     */
    @SerializedName("common_notify_type") val type: String?,
    /**
     * Заголовок (жирный текст) базового ивента
     */
    @SerializedName("common_notify_title") val title: String?,
    /**
     * Основной (обычный) текст базового ивента
     */
    @SerializedName("common_notify_text") val text: String?,
    /**
     * Ссылка на иконку ивента
     */
    @SerializedName("common_notify_icon") val icon: String?,
    /**
     * Вспомогательная ссылка, ведущая на разные экраны в приложении (предпочтительно Deeplink)
     */
    @SerializedName("common_notify_deeplink") val deeplink: String?,
    /**
     * Текст(заголовок) кнопки, если она имеется
     */
    @SerializedName("common_notify_btn_text") val buttonText: String?,
    /**
     * HEX цвет кнопки, если она имеется
     */
    @SerializedName("common_notify_btn_color") val buttonColor: String?
) : SocketEventBase() {

    /**
     * Any other value, including "f", an empty string or different casing, counts as not male.
     */
    fun isAuthorMale(): Boolean = authorSex == "m"

    /**
     * Exact, case-sensitive match on serverType; a null or unrecognised type returns Unknown
     * instead of throwing.
     */
    fun getType(): Type =
        Type.values().firstOrNull { type == it.serverType } ?: Type.Unknown

    /**
     * Each serverType must equal a common_notify_type string from the server. Unknown is the
     * fallback for unmatched values, and its own "unknown" string also maps to it.
     */
    enum class Type(
        val serverType: String
    ) {
        /**
         * Due Иван Иванов до твоей награды осталось ...
         */
        TasksProgressTail("tasks_progress_tail"),
        /**
         * Поздравляем! Ты выполнил квест ... Ниже информация о твоей награде:
         */
        TasksOneCompleted("tasks_one_completed"),
        /**
         * Поздравляем! Ты выполнил все квесты и получил все награды.
         */
        TasksAllCompleted("tasks_all_completed"),
        /**
         * Фабула: Обработка фото закончена...
         */
        FabulaAiPhotoProcessed("fabula_ai_photo_processed"),
        /**
         * Получен новый бонус в адвент календаре
         */
        AdventCalendarNotify("advent_calendar_notify"),
        /**
         * Unknown type
         */
        Unknown("unknown")
    }

    companion object {
        /**
         * Sample event of type FabulaAiPhotoProcessed with every nullable field filled in.
         */
        fun test(): SocketEventCommonNotify {
            return SocketEventCommonNotify(
                authorId = 120080522,
                authorName = "Иван",
                authorPhoto = "https: //photos.example/user_t/0000000000.jpg",
                authorSex = "m",
                type = Type.FabulaAiPhotoProcessed.serverType,
                title = "Обработка фото закончена",
                text = "Нажмите, что бы посмотреть",
                icon = "https://static.example/app/mobile/image/tasks/notify/fabula.png",
                deeplink = "fsapp://fotostrana.app/me/photos",
                buttonText = "Перейти",
                buttonColor = "#00B2FF"
            )
        }
    }
}
