/*
 * Answers whether the piggy-box first-reward popup should show; the answer is always false.
 */
package ru.jaltanor.mobile.managers.ab.toxic

import ru.jaltanor.mobile.managers.ab.ABTestManager

class PointsCoinRules constructor(
    val abTestManager: ABTestManager
) {

    fun isNeedShowPiggyBoxFirstRewardPopup(): Boolean {
        return false // Отключено
    }
}
