package crocodile8.image_picker_plus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the caller asks the picker for (see ImagePickerPlus.createIntent).
 */
@Parcelize
data class PickRequest(
    val source: PickSource,
    val filter: TypeFilter,
    val imageTransformation: ImageTransformation,
    val multipleSelection: Boolean,
    val cropping: Boolean,
    val captureVideo: Boolean,
) : Parcelable
