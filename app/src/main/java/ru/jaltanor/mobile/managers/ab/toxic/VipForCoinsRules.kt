/*
 * The fullscreen is shown at exactly 31 swipes, not before or after.
 */
package ru.jaltanor.mobile.managers.ab.toxic

class VipForCoinsRules {
    fun needShowFullscreen(swipes: Int): Boolean {
        return swipes == 31
    }
}
