/*
 * Picks a bitmap compress format by case-insensitive substring match on the extension. "png" is
 * checked first, and anything else, including an empty string, becomes JPEG.
 */
package crocodile8.image_picker_plus.utils

import android.graphics.Bitmap
import android.os.Build

object ImageFormatUtils {
    fun getCompressFormat(ext: String): Bitmap.CompressFormat {
        return when {
            ext.contains("png", true) -> Bitmap.CompressFormat.PNG
            ext.contains("webp", true) -> {
                // On API 30 and up, the lossless WebP format replaces the deprecated WEBP.
                @Suppress("DEPRECATION")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSLESS
                else Bitmap.CompressFormat.WEBP
            }
            else -> Bitmap.CompressFormat.JPEG
        }
    }
}
