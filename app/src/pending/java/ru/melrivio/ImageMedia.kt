package ru.melrivio

import android.graphics.Bitmap

internal data class ImageMedia(
    private val imageUrl: String,
    private var image: Bitmap? = null
): AdMarker2 {

    override fun getUrl(): String = imageUrl

    override fun getBitmap(): Bitmap? = image

    fun setImage(image: Bitmap?) {
        this.image = image
    }
}
