/*
 * Launches the camera app's capture intent once. When that app returns, the bitmap it sent in the
 * data extra is saved as a PNG in the cache directory and the file's Uri is reported. A cancelled
 * capture or a missing bitmap is reported as an error instead.
 */
package crocodile8.image_picker_plus.provider

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import crocodile8.image_picker_plus.PickRequest
import crocodile8.image_picker_plus.utils.closeSilent
import java.io.File
import java.io.FileOutputStream

/**
 * Takes a photo with the camera app; the photo it hands back is kept in a cache file.
 */
class CameraProvider(
    activity: ComponentActivity,
    request: PickRequest,
    onResult: (List<Uri>, Throwable?) -> Unit,
) : Provider(activity, request, onResult) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // A recreated activity has already launched the camera, so it is not launched again. A
        // failed launch, such as one with no camera app, goes to onError.
        if (savedInstanceState != null) return
        try {
            launcher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        } catch (e: Exception) {
            onError(e)
        }
    }

    override fun onActivityResult(resultCode: Int, intent: Intent?) {
        val photo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getParcelableExtra("data", Bitmap::class.java)
        } else {
            @Suppress("DEPRECATION") intent?.getParcelableExtra("data")
        }
        // Both a non-OK result and an intent without the data bitmap end as an error, with no file
        // written.
        if (resultCode != Activity.RESULT_OK || photo == null) {
            onError()
            return
        }
        val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.png")
        val output = FileOutputStream(file)
        try {
            // PNG is lossless and ignores the quality argument, so 100 here does not change the
            // output.
            photo.compress(Bitmap.CompressFormat.PNG, 100, output)
        } finally {
            output.closeSilent()
        }
        onSuccess(Uri.fromFile(file))
    }
}
