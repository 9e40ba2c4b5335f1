package ru.jaltanor.mobile._new.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

/**
 * Small view animations the screens start themselves.
 */
object AnimationUtils {

    /** Turns the view half a turn, starting from the given angle in degrees. */
    @JvmStatic
    fun getRotate(view: View, from: Int): Animator =
        ObjectAnimator.ofFloat(view, View.ROTATION, from.toFloat(), from + 180f).setDuration(300)

    /** Grows and shrinks the view back, over and over, until the animator is cancelled. */
    @JvmStatic
    fun getPulse(view: View): Animator =
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.15f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.15f)
        ).apply {
            duration = 400
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
}
