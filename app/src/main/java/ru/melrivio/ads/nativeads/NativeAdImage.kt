/*
 * Image asset with bitmap and size, defaulting to null and zero, writable only within the module.
 */
package ru.melrivio.ads.nativeads

import android.graphics.Bitmap

class NativeAdImage(bitmap: Bitmap? = null, width: Int = 0, height: Int = 0) {

    var bitmap: Bitmap? = bitmap
        internal set
    var width: Int = width
        internal set
    var height: Int = height
        internal set

}
