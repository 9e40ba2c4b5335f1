/*
 * When an animation ends, asks the fragment to play its tutorial animation again in the opposite
 * direction.
 */
package ru.jaltanor.mobile.ui.main.meetings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimateTutorialAnimationEndListener(private val fragment: Meeting2Fragment, private val reverse: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        try {
            // Negating the flag makes each finished run start the next run the other way, so the
            // directions alternate.
            fragment.animateTutorial(!reverse)
        } catch (ignored: Throwable) {
        }
    }
}
