/*
 * Draws a tint with transparent holes over one guide step's highlighted views and lays each tip
 * out next to its hole. showStep swaps in the step's parameters and tips. onLayout recomputes the
 * holes from screen positions and places the tips, and onDraw paints the tint and erases each hole
 * in its shape. onTouchEvent consumes every touch and, on release, reports which hole was tapped.
 */
package ru.jaltanor.highlight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import ru.jaltanor.highlight.parameter.Constraints
import ru.jaltanor.highlight.parameter.HighlightParameter

/**
 * HighlightPro's mask: the background colour with a hole over each highlighted view of the step,
 * and each tip placed against its hole by its constraints.
 */
@SuppressLint("ViewConstructor")
internal class HighlightMaskView(
    context: Context,
    private val maskColor: Int,
    private val onTap: (View, HighlightParameter?) -> Unit
) : ViewGroup(context) {

    var parameters: List<HighlightParameter> = emptyList()
        private set
    private val holes = mutableListOf<RectF>()
    private val tips = mutableListOf<View?>()
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // ViewGroup skips onDraw by default; the software layer gives CLEAR this view's own pixels
        // to erase, so holes show what lies beneath.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun showStep(parameters: List<HighlightParameter>) {
        removeAllViews()
        this.parameters = parameters
        tips.clear()
        parameters.forEach { parameter ->
            val tip = parameter.tipsView
                ?: parameter.tipsViewId.takeIf { it != 0 }?.let { LayoutInflater.from(context).inflate(it, this, false) }
            // A null is added too when the parameter has no tip, so tips[index] always belongs to
            // parameters[index].
            tips += tip
            if (tip != null) {
                (tip.parent as? ViewGroup)?.removeView(tip)
                addView(tip)
                parameter.tipViewDisplayAnimation?.let { tip.startAnimation(it) }
            }
        }
        requestLayout()
        invalidate()
    }

    private fun holeOf(parameter: HighlightParameter): RectF {
        val view = parameter.highlightView ?: return RectF()
        // The difference of the two screen positions places the view in this one. A 200 × 50 view
        // at (100, 300) over this view at (0, 80), with paddings 8 and 4, gives the hole (92, 216,
        // 308, 274).
        val viewLocation = IntArray(2).also { view.getLocationOnScreen(it) }
        val ownLocation = IntArray(2).also { getLocationOnScreen(it) }
        val left = (viewLocation[0] - ownLocation[0]).toFloat()
        val top = (viewLocation[1] - ownLocation[1]).toFloat()
        return RectF(
            left - parameter.horizontalPadding,
            top - parameter.verticalPadding,
            left + view.width + parameter.horizontalPadding,
            top + view.height + parameter.verticalPadding
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childWidth = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST)
        val childHeight = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST)
        for (i in 0 until childCount) getChildAt(i).measure(childWidth, childHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        holes.clear()
        parameters.forEachIndexed { index, parameter ->
            val hole = holeOf(parameter)
            holes += hole
            val tip = tips.getOrNull(index) ?: return@forEachIndexed
            val w = tip.measuredWidth
            val h = tip.measuredHeight
            val c = parameter.constraints
            val start = Constraints.StartToStartOfHighlight in c
            val end = Constraints.EndToEndOfHighlight in c
            var x = when {
                // Both start and end centre the tip on the hole: for a hole from 92 to 308 and a
                // tip 150 wide, x is 125, and with end alone it is 158.
                start && end -> hole.centerX() - w / 2f
                end -> hole.right - w
                else -> hole.left
            }
            var y = when {
                Constraints.BottomToTopOfHighlight in c -> hole.top - h
                Constraints.TopToBottomOfHighlight in c -> hole.bottom
                else -> hole.bottom
            }
            x += parameter.marginOffset.start - parameter.marginOffset.end
            y += parameter.marginOffset.top - parameter.marginOffset.bottom
            // Only x is clamped: with a width of 360 and a tip 150 wide, an x of 250 becomes 210
            // and a negative x becomes 0, while y may leave the view.
            val left = x.toInt().coerceIn(0, maxOf(0, width - w))
            val top = y.toInt()
            tip.layout(left, top, left + w, top + h)
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(maskColor)
        parameters.forEachIndexed { index, parameter ->
            holes.getOrNull(index)?.let { parameter.shape.draw(canvas, it, clearPaint) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // The first hole containing the release point wins, so with overlapping holes the
            // lower index is reported; a tap outside every hole passes null.
            val tapped = parameters.indices.firstOrNull { holes.getOrNull(it)?.contains(event.x, event.y) == true }
            onTap(this, tapped?.let { parameters[it] })
        }
        return true
    }
}
