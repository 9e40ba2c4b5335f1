/*
 * Sizes a view group in dp and toggles animated layout changes.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.animation.LayoutTransition
import android.view.ViewGroup

fun ViewGroup.setWidth(dp: Int) {
    val lp = this.layoutParams
    // Reassigning layoutParams requests a new layout; at density 3, 100 dp becomes 300 px.
    lp.width = dp.dpToPx
    this.layoutParams = lp
}

fun ViewGroup.setHeight(dp: Int) {
    val lp = this.layoutParams
    lp.height = dp.dpToPx
    this.layoutParams = lp
}

fun ViewGroup.animateLayoutChanges(isEnabled: Boolean = true, transitionType: Int = LayoutTransition.CHANGING) {
    if (isEnabled) {
        // A fresh transition is created on each call; CHANGING is off by default, so it must be
        // enabled explicitly.
        this.layoutTransition = LayoutTransition()
        this.layoutTransition.enableTransitionType(transitionType)
    } else {
        layoutTransition = null
    }
}
