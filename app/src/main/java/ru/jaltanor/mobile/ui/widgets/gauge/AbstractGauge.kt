/*
 * Supplies shared sizing and drawing helpers for circular gauge views: onMeasure records the
 * chosen size and the view center, and subclasses call the draw helpers from their own onDraw.
 * Arcs are drawn inside a square whose side is the shorter measured dimension, while the circle,
 * bitmap and text are placed around the view center. The helpers only position shapes correctly
 * after a measure pass, and the center bitmap is stored state drawn on each call.
 */
package ru.jaltanor.mobile.ui.widgets.gauge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmapOrNull
import ru.jaltanor.mobile._new.core.extensions.dpToPx
import kotlin.math.min

abstract class AbstractGauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(
    context, attrs, defStyleAttr, defStyleRes
) {

    /**
     * Written only in onMeasure; drawArea sizes its square from these and drawArc uses them to
     * center that square.
     */
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0

    /**
     * Padding is not applied here, so the circle, bitmap and text are centered on the full
     * measured size.
     */
    private var centerOfView: Pair<Float, Float> = 0F to 0F

    protected var gaugeWidthHalf: Float = 4F.dpToPx

    protected val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = gaugeWidthHalf
        color = Color.parseColor("#FFFFFF")
        style = Paint.Style.STROKE
    }

    protected val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#FF03DAC5")
    }

    /**
     * Rebuilt on each read from the last measured size, padding and stroke width. It is a square
     * with side min(width, height), inset by half the stroke so the stroke stays inside. Before
     * onMeasure it has a zero size.
     */
    private var drawArea: RectF? = null
        get() {
            field = RectF(
                paddingLeft + backgroundPaint.strokeWidth / 2,
                paddingTop + backgroundPaint.strokeWidth / 2,
                min(lastWidth, lastHeight) - backgroundPaint.strokeWidth / 2 - paddingRight,
                min(lastWidth, lastHeight) - backgroundPaint.strokeWidth / 2 - paddingBottom
            )
            return field
        }

    open var value: Float = 0F
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // Preferred 36dp per side: used as is when unspecified, capped by the parent's limit under
        // AT_MOST, and ignored under EXACTLY.
        val desiredWidth = 36.dpToPx
        val desiredHeight = 36.dpToPx
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        val computedWidth: Int = when (widthMode) {
            MeasureSpec.EXACTLY -> {
                parentWidth
            }
            MeasureSpec.AT_MOST -> {
                min(desiredWidth, parentWidth)
            }
            MeasureSpec.UNSPECIFIED -> {
                desiredWidth
            }
            else -> desiredWidth
        }

        val computedHeight: Int = when (heightMode) {
            MeasureSpec.EXACTLY -> {
                parentHeight
            }
            MeasureSpec.AT_MOST -> {
                min(desiredHeight, parentHeight)
            }
            MeasureSpec.UNSPECIFIED -> {
                desiredHeight
            }
            else -> desiredHeight
        }

        lastWidth = computedWidth
        lastHeight = computedHeight

        centerOfView = computedWidth / 2f to computedHeight / 2f

        setMeasuredDimension(computedWidth, computedHeight)
    }

    /**
     * Angles follow Canvas.drawArc, clockwise from 3 o'clock, so 270 is the top. A non-square view
     * shifts the canvas by half the size difference along the longer side, e.g. 20px right for a
     * 100x60 view, and save and restore keep that shift out of later draws.
     */
    protected fun drawArc(canvas: Canvas, startAngle: Float = ANGLE_TOP, arcAngle: Float, paint: Paint) {
        if (isDrawAreaSquare()) {
            drawArea?.let { canvas.drawArc(it, startAngle, arcAngle, false, paint) }
        } else {
            canvas.save()
            if (lastHeight > lastWidth) {
                canvas.translate(0F, (lastHeight - lastWidth) / 2F)
                drawArea?.let { canvas.drawArc(it, startAngle, arcAngle, false, paint) }
            } else {
                canvas.translate((lastWidth - lastHeight) / 2F, 0F)
                drawArea?.let { canvas.drawArc(it, startAngle, arcAngle, false, paint) }
            }
            canvas.restore()
        }
    }

    private fun isDrawAreaSquare() = lastWidth == lastHeight

    protected fun drawCenterCircle(canvas: Canvas) {
        drawArea?.let {
            val strokeWidth = this.backgroundPaint.strokeWidth
            val (centerX, centerY) = centerOfView
            // The radius reduces to (shorter side - 2 * paddingRight) / 2 - stroke: for a 36px
            // side, no padding and a 4px stroke it is 14, the inner edge of an arc whose
            // centerline sits at radius 16.
            canvas.drawCircle(
                centerX,
                centerY,
                (it.right + strokeWidth / 2 - paddingRight) / 2 - strokeWidth,
                circlePaint
            )
        }
    }

    protected fun drawCenterBitmap(canvas: Canvas, paddingX: Float = 0F, paddingY: Float = 0F) {
        centerBitmap?.apply {
            val (center_x, center_y) = centerOfView
            // Half the bitmap size is subtracted so its middle lands on the center plus the
            // offsets; the integer halving drops half a pixel for odd sizes.
            canvas.drawBitmap(
                this,
                center_x + paddingX - width / 2,
                center_y + paddingY - height / 2,
                Paint()
            )
        }
    }

    protected fun drawCenterText(canvas: Canvas, text: String, paint: Paint, paddingX: Float = 0F, paddingY: Float = 0F) {
        val (center_x, center_y) = centerOfView
        // The y coordinate is the text baseline; horizontal placement depends on the paint's
        // alignment.
        canvas.drawText(text, center_x + paddingX, center_y + paddingY, paint)
    }

    private var centerBitmap: Bitmap? = null

    fun setCenterBitmap(bitmap: Bitmap? = null) {
        // No invalidate here, so the bitmap shows on the next redraw.
        this.centerBitmap = bitmap
    }

    fun setCenterDrawable(@DrawableRes id: Int? = null) {
        id?.let { ContextCompat.getDrawable(context, it) }?.let { setCenterDrawable(it) }
    }

    fun setCenterDrawable(drawable: Drawable? = null) {
        // A null drawable or a failed conversion keeps the previous bitmap, so these overloads
        // cannot clear it.
        drawable?.toBitmapOrNull()?.let {
            setCenterBitmap(it)
        }
    }

    companion object {
        @JvmStatic
        protected val ANGLE_TOP = 270F
    }

}
