/*
 * Draws progress as a ring of equal arcs separated by small gaps, filling one arc per step and
 * showing the step number at the center over a filled circle and an optional icon. Styled
 * attributes are read once at construction and applied through the public setters, part count
 * before progress. The setters update stroke widths, part angles and the current part, which
 * onDraw reads through the AbstractGauge helpers. Once progress reaches the part count, every arc
 * switches to the full-range paint.
 */
package ru.jaltanor.mobile.ui.widgets.gauge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import ru.jaltanor.mobile._new.core.extensions.spToPx
import kotlin.math.min

open class NightProgressGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : AbstractGauge(
    context, attrs, defStyleAttr, defStyleRes
) {

    private var currentPart = 0
    private var maxParts = 5
    private var angleOfCutout = 4F
    /**
     * Computed from the two fields above, so they must stay declared first: 5 parts with a 4
     * degree gap give (360 - 20) / 5 = 68 degrees per part.
     */
    private var angleOfPart = (360 - angleOfCutout * maxParts) / maxParts
    private var currentAngle = ANGLE_TOP
    /**
     * Start angle of each part; setMaxCount replaces it with one of the new size so the draw loops
     * stay in range.
     */
    private var anglesOfParts = FloatArray(maxParts)

    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = gaugeWidthHalf
        style = Paint.Style.STROKE
        color = Color.parseColor("#777777")
    }

    private val fullRangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = gaugeWidthHalf
        style = Paint.Style.STROKE
        color = Color.parseColor("#444444")
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        textSize = 14F.spToPx
        typeface = Typeface.create("sans-serif-black", Typeface.NORMAL)

    }

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet) {

        // The array is recycled even if a read throws.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NightProgressGauge, 0, 0
        ).apply {

            try {

                // Defaults are the paints' current colors, so an absent attribute keeps the
                // initializer color.
                val backgroundColor: Int = this.getColor(R.styleable.NightProgressGauge_ngPaintBackground, backgroundPaint.color)
                val circleColor: Int = this.getColor(R.styleable.NightProgressGauge_ngPaintCircle, circlePaint.color)
                val rangeColor: Int = this.getColor(R.styleable.NightProgressGauge_ngPaintRange, rangePaint.color)
                val fullRangeColor: Int = this.getColor(R.styleable.NightProgressGauge_ngPaintFullRange, fullRangePaint.color)
                val gaugeWidth: Float = this.getFloat(R.styleable.NightProgressGauge_ngPartWidth, 8F)
                val maxParts: Int = this.getInt(R.styleable.NightProgressGauge_ngPartsMax, 5)
                val progress: Int = this.getInt(R.styleable.NightProgressGauge_ngProgress, 0)
                val drawable: Drawable? = this.getDrawable(R.styleable.NightProgressGauge_ngIcon)

                backgroundPaint.color = backgroundColor
                circlePaint.color = circleColor
                rangePaint.color = rangeColor
                fullRangePaint.color = fullRangeColor

                setGaugeWidth(gaugeWidth)
                // Must precede setProgress, which clamps against maxParts.
                setMaxCount(maxParts)
                setProgress(progress)

                setGaugeDrawable(drawable)

            } finally {
                recycle()
            }
        }
        calculateAnglesOfParts()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order sets layering: empty arcs over the circle, filled arcs over those, then the number
        // and icon on top.
        drawCenterCircle(canvas)
        drawBackground(canvas)
        drawRange(canvas)
        drawText(canvas)
        drawBitmap(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        for (i in 0 until maxParts) {
            drawArc(canvas, anglesOfParts[i], angleOfPart, backgroundPaint)
        }
    }

    private fun drawRange(canvas: Canvas) {
        // Below the count, only the first currentPart arcs use rangePaint, so 3 of 5 fills parts 0
        // to 2.
        val isFull = currentPart >= maxParts
        for (i in 0 until min(currentPart, maxParts)) {
            drawArc(canvas, anglesOfParts[i], angleOfPart, if (isFull) fullRangePaint else rangePaint)
        }
    }

    private fun drawBitmap(canvas: Canvas) {
        drawCenterBitmap(canvas, 1F.dpToPx, 2F.dpToPx)
    }

    private fun drawText(canvas: Canvas) {
        drawCenterText(canvas, currentPart.toString(), textPaint, (-4F).dpToPx, 2F.dpToPx)
    }

    private fun calculateAnglesOfParts() {
        currentAngle = ANGLE_TOP
        for (i in 0 until maxParts) {
            // Part 0 starts half a gap after the top and each later part a full gap after the
            // previous end, leaving a half gap before the top: with 5 parts the starts are 272,
            // 344, 416, 488 and 560, and the last ends at 628, 2 short of 630.
            currentAngle = when (i) {
                0 -> {
                    anglesOfParts[i] = currentAngle + angleOfCutout / 2
                    anglesOfParts[i] + angleOfPart
                }
                else -> {
                    anglesOfParts[i] = currentAngle + angleOfCutout
                    anglesOfParts[i] + angleOfPart
                }
            }
        }
    }

    /**
     * The stroke is half the given width, so 8dp gives a 4dp stroke.
     */
    fun setGaugeWidth(widthDp: Float) {
        // Nothing is redrawn here; drawArea reads backgroundPaint's stroke, so the arc square
        // shrinks or grows with it.
        gaugeWidthHalf = widthDp.dpToPx / 2
        backgroundPaint.strokeWidth = gaugeWidthHalf
        rangePaint.strokeWidth = gaugeWidthHalf
        fullRangePaint.strokeWidth = gaugeWidthHalf
    }

    fun setMaxCount(maxCount: Int) {
        // A negative count throws from FloatArray; zero makes angleOfPart infinite yet draws no
        // arcs. currentPart is not clamped here, but drawRange caps it with min.
        maxParts = maxCount
        anglesOfParts = FloatArray(maxCount)
        angleOfPart = (360 - angleOfCutout * maxCount) / maxCount
        calculateAnglesOfParts()
    }

    fun setProgress(progress: Int?) {
        progress?.let {
            // Larger values are capped at the part count; null is ignored, and a negative value is
            // stored, filling no arc.
            currentPart = min(it, maxParts)
            invalidate()
        }
    }

    fun setProgressMax() {
        setProgress(maxParts)
    }

    fun getMaxProgress(): Int {
        return maxParts
    }

    fun getCurrentProgress(): Int {
        return currentPart
    }

    /**
     * Resolves a color resource through the context without invalidating, so it shows on the next
     * redraw; the three setters below behave the same.
     */
    fun setGaugeBackgroundColor(@ColorRes color: Int) {
        backgroundPaint.color = ContextCompat.getColor(context, color)
    }

    fun setGaugeRangeColor(@ColorRes color: Int) {
        rangePaint.color = ContextCompat.getColor(context, color)
    }

    fun setGaugeFullRangeColor(@ColorRes color: Int) {
        fullRangePaint.color = ContextCompat.getColor(context, color)
    }

    fun setGaugeCircleColor(@ColorRes color: Int) {
        circlePaint.color = ContextCompat.getColor(context, color)
    }

    /**
     * Unlike setCenterDrawable, this redraws at once.
     */
    fun setGaugeDrawable(@DrawableRes drawable: Int) {
        setCenterDrawable(drawable)
        invalidate()
    }

    fun setGaugeDrawable(drawable: Drawable?) {
        setCenterDrawable(drawable)
        invalidate()
    }

}
