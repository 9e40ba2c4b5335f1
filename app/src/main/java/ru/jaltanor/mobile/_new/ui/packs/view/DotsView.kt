/*
 * Draws a row of small oval dots as a page indicator for a ViewPager2. attachToViewPager2 reads
 * the page count once from the pager's adapter, then posts a task that registers a page listener
 * and draws the dots. Every page change rebuilds all dots through drawUI, with the selected page
 * fully opaque and the rest half transparent. setDotColor only affects dots built after it is
 * called, so calling it before attaching colours the first drawing.
 */
package ru.jaltanor.mobile._new.ui.packs.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import timber.log.Timber

class DotsView : LinearLayout {
    private var dotColor = Color.BLACK
    private var dotCount: Int = 0

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    private fun init() {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // In the layout editor no pager is attached, so three dots are drawn for the preview.
        if (isInEditMode) {
            dotCount = 3
            drawUI()
        }
    }

    fun setDotColor(color: Int) {
        dotColor = color
    }

    fun attachToViewPager2(viewPager: ViewPager2) {
        val adapter = viewPager.adapter
        // The count is taken only here, so pages added to the adapter later do not add dots.
        dotCount = adapter?.itemCount ?: 0
        Timber.d("Count= $dotCount")

        viewPager.post {
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    Timber.d("Swipe: $position")
                    drawUI(position)
                }
            })
            drawUI()
        }
    }

    /**
     * Passing null draws every dot half transparent, and a position outside 0 until dotCount does
     * the same.
     */
    internal fun drawUI(selected: Int? = 0) {
        removeAllViews()

        for (i in 0 until dotCount) {
            this.addView(createDot(selected != null && selected == i))
        }
    }

    private fun createDot(selected: Boolean): View {
        val view = ImageView(context)
        val params = LinearLayout.LayoutParams(5.dpToPx, 5.dpToPx)

        // A 5dp dot with 4dp on every side gives a 13dp step between dot centres.
        val margin = 4.dpToPx
        params.setMargins(margin, margin, margin, margin)
        view.layoutParams = params
        view.setImageDrawable(drawable)
        view.alpha = if (selected) 1f else 0.5f

        return view
    }

    /**
     * Both gradient stops use dotColor, so the oval is a solid fill, and the getter builds a new
     * drawable for each dot.
     */
    private val drawable: GradientDrawable
        get() {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.colors = IntArray(2) { dotColor }
            gradientDrawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.shape = GradientDrawable.OVAL
            return gradientDrawable
        }
}
