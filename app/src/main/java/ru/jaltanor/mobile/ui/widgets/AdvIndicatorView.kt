/*
 * A row of equal-width bars with a count label, used to step through a sequence of items. setCount
 * rebuilds the bars inside the inflated container and jumps to the first position. setCurrent then
 * lights every bar before the given position and shows how many remain. init runs from each
 * constructor, and it must run before either method is called because both dereference the
 * container.
 */
package ru.jaltanor.mobile.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.setVisible
import ru.jaltanor.mobile.managers.ab.ABTestManager
import ru.jaltanor.mobile.utils.LayoutTools

class AdvIndicatorView : LinearLayout {

    private var mLlContainer: LinearLayout? = null
    private var tvCount: TextView? = null
    private var abTestManager: ABTestManager? = null

    private var indicatorHeight: Int = 0

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }


    private fun init() {
        inflate(context, R.layout.view_adv_indicator, this)
        mLlContainer = findViewById(R.id.llContainer)
        tvCount = findViewById(R.id.tvAdvIndicatorCount)
        // Bar height is 4dp, converted to pixels once and reused for every bar that setCount
        // creates.
        indicatorHeight = LayoutTools.convertDpToPixel(4f)
    }

    fun setCount(count: Int) {
        // When the bar count already matches, nothing is rebuilt and the current position is kept
        // rather than reset to 0.
        if (mLlContainer?.childCount ?: 0 == count) return
        mLlContainer!!.removeAllViews()
        for (i in 0 until count) {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                indicatorHeight
            )
            layoutParams.weight = 1f
            // This margin is in raw pixels, unlike the dp-based height.
            layoutParams.rightMargin = 8

            mLlContainer!!.addView(LinearLayout(context).apply {
                background = ContextCompat.getDrawable(context, R.drawable.bg_indicator)
                isActivated = false
                this.layoutParams = layoutParams
            })
        }
        if (count > 0) {
            setCurrent(0)
        }
    }


    fun setCurrent(position: Int) {
        val child = mLlContainer!!

        // A position at or past the bar count is ignored, so the previous highlight and label stay
        // as they were.
        if (position >= child.childCount) {
            return
        }

        for (i in 0 until child.childCount) {
            // For example, with 5 bars and position 2, bars 0 and 1 are activated and the label
            // below shows 3.
            child.getChildAt(i).isActivated = i < position
        }

        val count = child.childCount - position

        tvCount?.text = (count).toString()
    }

    fun show() {
        setVisible(true)
    }


    fun hide() {
        setVisible(false)
    }

}
