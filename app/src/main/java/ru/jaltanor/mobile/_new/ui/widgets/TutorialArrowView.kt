/*
 * Draws a single stroked arrow whose shaft runs from the top edge, at the left, centre or right,
 * down to a head at the bottom centre, optionally bending through a quadratic curve. Shape and
 * colour come from the TutorialArrowView styleable attributes at construction. They can be changed
 * later through the three properties, each of which triggers a redraw.
 */
package ru.jaltanor.mobile._new.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.extensions.dpToPx

class TutorialArrowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    enum class CurveDirection { LEFT, RIGHT, NONE }
    enum class DrawFrom { LEFT, RIGHT, CENTER }

    var curveValue = 0f
        set(value) {
            field = value
            invalidate()
        }

    var curveDirection: CurveDirection = CurveDirection.NONE
        set(value) {
            field = value
            invalidate()
        }

    var drawFrom: DrawFrom = DrawFrom.CENTER
        set(value) {
            field = value
            invalidate()
        }

    private val arrowBottomH = 18.dpToPx.toFloat()
    private val arrowBottomW = 30.dpToPx.toFloat()
    private val arrowStroke = 4.dpToPx.toFloat()
    /**
     * Insetting the ends by the stroke width keeps the round caps of the 4dp stroke from being
     * clipped at the top and bottom edges.
     */
    private val padding = arrowStroke

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = padding
        strokeCap = Paint.Cap.ROUND
    }

    init {
        context.theme.obtainStyledAttributes(
                attrs, R.styleable.TutorialArrowView, 0, 0
        ).apply {
            try {
                paint.color = getColor(R.styleable.TutorialArrowView_arrowPaintColor, Color.WHITE)
                // The XML integer is used as an ordinal, so the default 2 picks NONE here and
                // CENTER for drawFrom.
                curveDirection = CurveDirection.values()[getInt(R.styleable.TutorialArrowView_arrowCurveDirection, 2)]
                curveValue = getDimension(R.styleable.TutorialArrowView_arrowCurveValue, 0f)
                drawFrom = DrawFrom.values()[getInt(R.styleable.TutorialArrowView_arrowDrawFrom, 2)]
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()

        // Horizontal start of the arrow; the arrow head always ends at the horizontal center
        val centerX = when(drawFrom) {
            DrawFrom.LEFT -> 0f
            DrawFrom.RIGHT -> w
            else -> w / 2
        }

        val path = Path().apply {
            moveTo(centerX, 0f + padding)

            when (curveDirection) {
                CurveDirection.LEFT -> {
                    // The control point sits curveValue left of centre at mid height; with w = 200
                    // and curveValue = 40 it is at x = 60, bowing the shaft leftward.
                    quadTo(w / 2 - curveValue, (h - padding) / 2, w / 2, h - padding)
                }
                CurveDirection.RIGHT -> {
                    quadTo(w / 2 + curveValue, (h - padding) / 2, w / 2, h - padding)
                }
                CurveDirection.NONE -> {
                    lineTo(w / 2, h - padding)
                }
            }

            // Two strokes from the tip rise to points 15dp either side of centre and 18dp above
            // the bottom edge, forming a V that points down.
            moveTo(w / 2, h - padding)
            lineTo(w / 2 + (arrowBottomW / 2), h - arrowBottomH)
            moveTo(w / 2, h - padding)
            lineTo(w / 2 - (arrowBottomW / 2), h - arrowBottomH)
        }

        canvas.drawPath(path, paint)
    }

}
