/*
 * Shows once swipes reach 34: at 33, 34 > 34 is false; at 34, 35 > 34 is true.
 */
package ru.jaltanor.mobile.managers.ab.toxic

import ru.jaltanor.mobile.managers.ab.ABTestManager

class WelcomePhotoUploadRules(val abTestManager: ABTestManager) {

    fun needShow(swipes: Int): Boolean {
        return swipes + 1 > 34
    }
}
