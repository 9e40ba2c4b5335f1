package ru.jaltanor.mobile.managers.ab.toxic

import ru.jaltanor.mobile.managers.ab.ABTestManager

/**
 * Правила для смены частоты показа видео-рекламы: the meeting feed's main ad comes every
 * [needShow] adCardPos swipes (the interval the server gives in the feed's meta).
 */
class AdvRules(val abTestManager: ABTestManager) {

    /**
     * Whether the feed has its main ad at all at this swipe count.
     */
    fun isAdvEnabled(swipesCounter: Int): Boolean {
        return swipesCounter >= 0
    }

    /**
     * True on every adCardPos-th swipe (e.g. 10, 20, 30 for 10); never for an interval of 0.
     */
    fun needShow(swipesCounter: Int, adCardPos: Int): Boolean {
        return adCardPos > 0 && swipesCounter > 0 && swipesCounter % adCardPos == 0 && isAdvEnabled(swipesCounter)
    }
}
