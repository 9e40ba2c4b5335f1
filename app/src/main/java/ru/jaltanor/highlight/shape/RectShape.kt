package ru.jaltanor.highlight.shape

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

/**
 * The hole cut around a highlighted view: a rectangle with corners of [rx] x [ry], its edge blurred
 * by [blurRadius] (0 for a sharp edge).
 */
class RectShape(
    private val rx: Float,
    private val ry: Float,
    private val blurRadius: Float = 0f
) {
    fun draw(canvas: Canvas, rect: RectF, paint: Paint) {
        paint.maskFilter = if (blurRadius > 0f) BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) else null
        canvas.drawRoundRect(rect, rx, ry, paint)
    }
}
