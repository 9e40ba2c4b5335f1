/*
 * Image-load callbacks; success passes a color that may be null.
 */
package ru.melrivio.ads.nativeads

interface AdImageListener {

    fun onImageLoaded(color: Int?)

    fun onImageLoadFailed()

}
