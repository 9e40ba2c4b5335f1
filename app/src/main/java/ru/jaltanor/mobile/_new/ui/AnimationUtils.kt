package ru.jaltanor.mobile._new.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * Small view animations the screens start themselves: an arrow half turn and a repeating pulse.
 */
object AnimationUtils {

    /** Half turn of the view, from the given angle in degrees to that angle plus 180. */
    fun getRotate(view: View, from: Int): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, from.toFloat(), from + 180f).apply {
            duration = 300
        }

    /** The view grows and shrinks again until the animator is cancelled. */
    fun getPulse(view: View): Animator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f)
        ).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
}
