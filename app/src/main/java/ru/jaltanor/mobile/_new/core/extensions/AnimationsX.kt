/*
 * Adapters that let a caller pass only an end callback for a ViewPropertyAnimator or a view
 * Animation, while the other listener methods do nothing.
 */
package ru.jaltanor.mobile._new.core.extensions

import android.animation.Animator
import android.view.ViewPropertyAnimator
import android.view.animation.Animation

/**
 * This replaces any listener already set on the animator. An Animator also reports onAnimationEnd
 * after a cancel, so onEnd runs for cancelled animations too.
 */
fun ViewPropertyAnimator.onAnimationEnd(onEnd: () -> Unit){
    setListener(object: Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            onEnd.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

    })
}

/**
 * An Animation holds a single listener, so this overwrites any earlier one.
 */
fun Animation.onAnimationEnd(onEnd: () -> Unit) {
    setAnimationListener(object: Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            onEnd.invoke()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    })
}
