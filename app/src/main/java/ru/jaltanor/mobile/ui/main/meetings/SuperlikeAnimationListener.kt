/*
 * Adapts the animation listener so the given callback runs when the animation ends, while start
 * and repeat events are ignored.
 */
package ru.jaltanor.mobile.ui.main.meetings

import android.view.animation.Animation
import ru.jaltanor.mobile.utils.funcs.Func

class SuperlikeAnimationListener(private val func: Func) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        func.run()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationStart(animation: Animation) {

    }
}
