/*
 * Hosts ad content in a FrameLayout and reports whether it is shown through one Boolean callback.
 * setCallback stores the callback and fires it at once if the view is already attached. Attach,
 * detach and visibility changes fire it again. clean drops the callback, runs the unregister
 * action stored by the previous clean, keeps the new one, and clears the click listener and the
 * adMedia child.
 */
package ru.melrivio.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.reflect.KMutableProperty0
import ru.melrivio.R
import ru.melrivio.findAndResetView
import ru.melrivio.ads.nativeads.view.MediaAdView

open class BaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var callback: ((Boolean) -> Unit)? = null
    private var unregister: (() -> Unit)? = null

    fun clean(unr: (() -> Unit)? = null) {
        callback = null
        // The stored action runs before it is replaced, so each action given to clean runs at the
        // next call to clean.
        unregister?.invoke()
        unregister = unr
        setOnClickListener(null)

        findViewById<MediaAdView>(R.id.adMedia)?.run {
            setBackgroundResource(0)
            removeAllViews()
        }
    }

    fun <T : View> View.findView(
        id: KMutableProperty0<Int>,
        required: Boolean = true
    ): T? = findAndResetView(id, required)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        callback?.invoke(this.visibility == VISIBLE)
    }

    override fun onDetachedFromWindow() {
        // Reports false before the superclass detaches, since the view leaves the screen whatever
        // its visibility.
        callback?.invoke(false)
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Uses the visibility passed in for changedView, which may be an ancestor, not this view's
        // own visibility field.
        callback?.invoke(visibility == VISIBLE)
    }

    internal fun setCallback(callback: ((Boolean) -> Unit)) {
        this.callback = callback
        if (isAttachedToWindow) {
            callback.invoke(this.visibility == VISIBLE)
        }
    }
}
