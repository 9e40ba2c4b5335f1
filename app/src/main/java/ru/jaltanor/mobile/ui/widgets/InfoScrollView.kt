/*
 * A ScrollView whose scrolling can be switched off at runtime. While a finger is down or moving,
 * it asks a supplied parent to stop intercepting touches, and releases that request on other
 * actions. The parent is fetched through a stored lambda on every touch event rather than held as
 * a reference.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.ScrollView

/**
 * Custom implementation of ScrollView with ability to disable scroll for some place in layout
 */

class InfoScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ScrollView(context, attrs, defStyleAttr, defStyleRes) {

    private var isScrollable: Boolean = true
    /**
     * This lambda is called on each event, so it can return null until the parent exists, and the
     * call is then skipped.
     */
    private var recyclerView: (() -> ViewParent?)? = null

    fun setScrollingEnabled(enabled: Boolean) {
        isScrollable = enabled
    }

    fun disableRootRecycler(getRecycler: () -> ViewParent?) {
        recyclerView = getRecycler
    }

    /**
     * When scrolling is disabled, DOWN and MOVE return false without reaching super. UP, CANCEL
     * and other actions always reach super and set the flag back to false, which lets the parent
     * intercept again.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val disallowIntercept: Boolean
        val result =
            when (ev.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    disallowIntercept = true
                    isScrollable && super.onTouchEvent(ev)
                }
                else -> {
                    disallowIntercept = false
                    super.onTouchEvent(ev)
                }
            }

        recyclerView?.invoke()
            ?.requestDisallowInterceptTouchEvent(disallowIntercept)

        return result
    }

    override fun setOnTouchListener(l: View.OnTouchListener?) {
        super.setOnTouchListener(l)
    }

    /**
     * When disabled, this view never intercepts, so child views get the whole gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return isScrollable && super.onInterceptTouchEvent(ev)
    }

}
