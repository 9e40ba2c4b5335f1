/*
 * Opens only when closedFsAdvCount equals exactly 32; 31 or 33 both give false.
 */
package ru.jaltanor.mobile.managers.ab.toxic

import ru.jaltanor.mobile.managers.ab.ABTestManager

class VipAdvRules(val abTestManager: ABTestManager) {
    private val firstShow: Int
        get() = 32

    fun needOpen(closedFsAdvCount: Int): Boolean {
        return closedFsAdvCount == firstShow
    }

    fun calculateNextOpen(): Int {
        return -1
    }
}
