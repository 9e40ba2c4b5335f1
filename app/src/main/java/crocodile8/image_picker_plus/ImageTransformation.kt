package crocodile8.image_picker_plus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How each picked image is written out: [quality] 0..100 (-1 keeps full quality), [format], and
 * [aspectRatio] (width / height) to center-crop to, or null to keep the image's own.
 */
@Parcelize
data class ImageTransformation(
    val quality: Int,
    val format: ImageFormat,
    val aspectRatio: Float?,
) : Parcelable
