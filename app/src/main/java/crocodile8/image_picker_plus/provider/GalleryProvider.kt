package crocodile8.image_picker_plus.provider

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import crocodile8.image_picker_plus.PickRequest

/**
 * Picks from the gallery through the system photo picker: one image, or several when the request
 * allows a multiple selection.
 */
class GalleryProvider(
    activity: ComponentActivity,
    request: PickRequest,
    onResult: (List<Uri>, Throwable?) -> Unit,
) : Provider(activity, request, onResult) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // a recreated screen waits for the pick it already launched
        if (savedInstanceState != null) return
        val pickRequest = PickVisualMediaRequest(
            ActivityResultContracts.PickVisualMedia.SingleMimeType(request.filter.mimeType)
        )
        if (request.multipleSelection) launcherGoogleMultiple.launch(pickRequest)
        else launcherGoogleSingle.launch(pickRequest)
    }

    override fun onActivityResult(resultCode: Int, intent: Intent?) {
        val clipData = intent?.clipData
        val single = intent?.data
        when {
            resultCode != Activity.RESULT_OK -> onError()
            clipData != null -> onSuccessList((0 until clipData.itemCount).map { clipData.getItemAt(it).uri })
            single != null -> onSuccess(single)
            else -> onError()
        }
    }
}
