package ru.jaltanor.mobile.managers.ab.toxic

import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.utils.SharedPrefs

/**
 * Ленивый правила:
 * Показываем только на первом запуске
 * Показываем только если пользователь доступен для чата
 * Показываем по счетчику из [listShows]
 */
class LikeChatSwipeRules(
    val abTestManager: ABTestManager
) {

    /*
     * Не первый запуск не показываем показ лайк-диалога с предложением
     * отправить лайк с сообщением. Как было ранее.
     * Показ происходит розбивочно на значении полученном из [listShows]
     *
     * Отдаем true если диалог нужно отобразить иначе false
     */
    private var listShows = listOf(5, 12, 18, 35, 55, 100)
    /**
     * Shows only on first run and only on exact threshold hits. An unavailable user shifts every
     * threshold by 1, so the next swipe is checked again. For example, a hit at 5 gives 6, 13, 19,
     * 36, 56, 101.
     */
    fun needShow(likeSwipes: Int, meetingUser: CardUser): Boolean {
        // Только на первом запуске
        if (!SharedPrefs.getInstance().isFirstRun) {
            DebugLogger.log("Не первый запуск")
            return false
        }
        // Если есть в списке [listShows] то покажем и вернем true иначе false
        return if (listShows.contains(likeSwipes)) {
            DebugLogger.log(
                "Лайк в списке показов\n" +
                        "№=$likeSwipes в списке $listShows"
            )
            // Если пользователь |НЕ доступен для чата|, увеличиваем пороги показа
            if (meetingUser.isAvailableToChat.not()) {
                // The shift lives only in this instance's memory and is lost when a new instance
                // is created.
                listShows = listShows.map { it + 1 }
                DebugLogger.log(
                    "Но у пользователя недоступен чат. Смещаем показы на 1\n" +
                            listShows
                )
                false
            } else {
                true
            }
        } else {
            // Если не в списке [listShows]
            DebugLogger.log(
                "Не в списке показов. №=$likeSwipes\n" +
                        listShows
            )
            false
        }
    }

    /**
     * Смещаем показ +1
     */
    fun skip() {
        // Shifts every threshold, including ones already passed. For example, 5, 12, 18 become 6,
        // 13, 19.
        listShows = listShows.map { it + 1 }
        DebugLogger.log(
            "Пропускаем показ. Вероятно, взаимная симпатия." +
                    " Смещаем показы на 1\n" +
                    listShows
        )
    }
}
