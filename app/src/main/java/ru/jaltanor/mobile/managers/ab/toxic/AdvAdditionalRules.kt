package ru.jaltanor.mobile.managers.ab.toxic

import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.managers.ab.ABTestManager.AbTest.Group.Group2
import ru.jaltanor.mobile.managers.ab.ABTestManager.AbTest.MeetingsAdv10to40

/**
 * Дополнительные правила для показа рекламы и загрузки рекламы в многооконник
 */
class AdvAdditionalRules(
    val abTestManager: ABTestManager
) {

    /**
     * A null garreraX2Left counts as 0. In test Group2, ads show only at swipes 3 and 45. Otherwise
     * they show at 3, 15 and 45, and at 90, 135 and so on while garreraX2Left is positive.
     */
    fun needShow(swipesCounter: Int, garreraX2Left: Int?): Boolean {
        val inTest = abTestManager.checkIfInAbTest(MeetingsAdv10to40, Group2)
        return if (inTest) {
            swipesCounter == 3 ||
                    swipesCounter == 45
        } else {
            swipesCounter == 3 ||
                    swipesCounter == 15 ||
                    swipesCounter == 45 ||
                    (swipesCounter % 45 == 0 && (garreraX2Left ?: 0) > 0)
        }
    }

    /**
     * In Group2, loading runs for swipes 0 to 44, and from 45 on only while garreraX2Left is
     * positive. Otherwise it runs up to and including 15, or at any count while garreraX2Left is
     * positive.
     */
    fun needLoad(swipesCounter: Int, garreraX2Left: Int?): Boolean {
        val inTest = abTestManager.checkIfInAbTest(MeetingsAdv10to40, Group2)
        return if (inTest) {
            val atLeast45 = swipesCounter >= 45
            val left = (garreraX2Left ?: 0) > 0
            (left && atLeast45) || swipesCounter < 45
        } else {
            (swipesCounter <= 15) || (garreraX2Left ?: 0) > 0
        }
    }

    /**
     * For VIP users the swipe count is ignored; only a positive garreraX2Left allows loading.
     */
    fun needLoadInRating(swipesCounter: Int, garreraX2Left: Int?, isVip: Boolean): Boolean {
        return if (isVip) {
            (garreraX2Left ?: 0) > 0
        } else {
            //TODO если старт многоокна с рейтинга
            (swipesCounter <= 15) || ((garreraX2Left ?: 0) > 0)
        }
    }
}
