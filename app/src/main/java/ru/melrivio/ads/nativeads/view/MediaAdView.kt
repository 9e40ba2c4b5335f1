/*
 * A FrameLayout that takes its background colour from a bitmap and hands that colour back to the
 * caller.
 */
package ru.melrivio.ads.nativeads.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import ru.melrivio.ColorPalette

class MediaAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Builds a ColorPalette from the bitmap, takes the colour at index 0, sets it as this view's
     * background and returns that same value.
     */
    fun applyBackground(bitmap: Bitmap): Int {
        val uiBackgroundColor = ColorPalette
            .from(bitmap)
            .generate()
            .getColor(0)
            .let { color ->
                setBackgroundColor(color)

                return@let color
            }

        return uiBackgroundColor
    }
}
