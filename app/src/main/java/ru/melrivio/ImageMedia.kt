/*
 * Pairs an image URL with a bitmap that starts null and is filled in later through setImage.
 */
package ru.melrivio

import android.graphics.Bitmap

internal data class ImageMedia(
    private val imageUrl: String,
    private var image: Bitmap? = null
): AdMarker2 {

    val url: String get() = imageUrl

    val bitmap: Bitmap? get() = image

    fun setImage(image: Bitmap?) {
        this.image = image
    }
}
