/*
 * Defines three fixed VIP prompt variants, each pairing a source string with an event name;
 * needShow returns none of them for any swipe total.
 */
package ru.jaltanor.mobile.managers.ab.toxic

import ru.jaltanor.mobile.managers.ab.ABTestManager

class VipSwipesRules(val abTestManager: ABTestManager) {

    fun needShow(totalSwipes: Int): VipParams? {
        return null
    }

    /**
     * Sealed, so First, Second and Third are the only variants.
     */
    sealed class VipParams(val source: String, val eventName: String) {
        object First : VipParams("meeting-promo-first", "First")
        object Second : VipParams("meeting-promo-second", "Second")
        object Third : VipParams("meeting-promo-third", "Third")
    }
}
