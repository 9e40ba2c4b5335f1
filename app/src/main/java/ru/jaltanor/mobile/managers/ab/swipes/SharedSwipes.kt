/*
 * Declares swipe counting with an active-screen selector and an activity start hook.
 */
package ru.jaltanor.mobile.managers.ab.swipes

import android.app.Activity

interface SharedSwipes {

    enum class Screen {
        MEETINGS, RATING
    }

    val isActive: Boolean
    val swipes: Int

    fun setActiveScreen(screen: Screen)
    fun incrementSwipes(): Int
    fun startWith(activity: Activity)

}
