package crocodile8.image_picker_plus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of media the gallery offers, as a MIME type; images by default.
 */
@Parcelize
data class TypeFilter(
    val mimeType: String = "image/*",
) : Parcelable
