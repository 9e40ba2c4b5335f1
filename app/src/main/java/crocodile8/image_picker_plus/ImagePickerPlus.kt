package crocodile8.image_picker_plus

import android.content.Context
import android.content.Intent

/**
 * Entry point of the picker. The caller launches [createIntent] for a result: RESULT_OK with one
 * picked image as the result intent's data, or several as the [EXTRA_PHOTO_LIST] list, each a file
 * Uri of the image written out as the request's transformation says; RESULT_CANCELED when nothing
 * was picked.
 */
object ImagePickerPlus {

    const val EXTRA_PHOTO_LIST = "EXTRA_PHOTO_LIST"
    internal const val EXTRA_REQUEST = "EXTRA_PICK_REQUEST"

    fun createIntent(context: Context, request: PickRequest): Intent =
        Intent(context, ImagePickerActivity::class.java).putExtra(EXTRA_REQUEST, request)
}
