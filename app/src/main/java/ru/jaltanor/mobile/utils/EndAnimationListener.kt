/*
 * Adapts Animation.AnimationListener by ignoring start and repeat and forwarding only the end
 * callback to animationEnd, so subclasses implement just that one method.
 */
package ru.jaltanor.mobile.utils

import android.view.animation.Animation

abstract class EndAnimationListener : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
        // здесь ничего не делаем
    }

    override fun onAnimationStart(animation: Animation?) {
        // здесь ничего не делаем
    }

    override fun onAnimationEnd(animation: Animation?) {
        animationEnd(animation)
    }

    abstract fun animationEnd(animation: Animation?)
}
