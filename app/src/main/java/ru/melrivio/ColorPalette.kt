package ru.melrivio

import android.graphics.Bitmap
import android.graphics.Color

/**
 * The average colour of a bitmap, used as the background behind media that does not fill its view.
 */
internal class ColorPalette private constructor(private val bitmap: Bitmap) {

    private var color: Int? = null

    fun generate(): ColorPalette = apply {
        val scaled = Bitmap.createScaledBitmap(bitmap, 1, 1, true)
        color = scaled.getPixel(0, 0).let { Color.rgb(Color.red(it), Color.green(it), Color.blue(it)) }
    }

    /**
     * The generated colour, or defaultColor before generate.
     */
    fun getColor(defaultColor: Int): Int = color ?: defaultColor

    companion object {
        fun from(bitmap: Bitmap) = ColorPalette(bitmap)
    }
}
