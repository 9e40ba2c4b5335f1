/*
 * Hosts one pick from start to finish. onCreate reads the PickRequest from the intent, builds the
 * gallery or camera provider for its source and lets that provider launch. The provider calls
 * onPicked back with the Uris or a throwable. onPicked writes each Uri to a cache file through
 * transform, sets the result and finishes, so the screen handles a single pick and then closes.
 */
package crocodile8.image_picker_plus

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import crocodile8.image_picker_plus.provider.CameraProvider
import crocodile8.image_picker_plus.provider.GalleryProvider
import crocodile8.image_picker_plus.provider.Provider
import crocodile8.image_picker_plus.utils.ImageFormatUtils
import crocodile8.image_picker_plus.utils.Logger
import crocodile8.image_picker_plus.utils.closeSilent
import java.io.File
import java.io.FileOutputStream

/**
 * The picker's screen (started through ImagePickerPlus.createIntent): its provider asks the gallery
 * or the camera, each picked image is written to the cache as the request's transformation says,
 * and the file Uris go back to the caller.
 */
class ImagePickerActivity : ComponentActivity() {

    private lateinit var request: PickRequest
    private lateinit var provider: Provider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelableExtra with a class argument exists only from API 33, hence the version
        // split. A missing extra finishes the screen before provider is ever set.
        request = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(ImagePickerPlus.EXTRA_REQUEST, PickRequest::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra(ImagePickerPlus.EXTRA_REQUEST)
        } ?: run {
            finish()
            return
        }
        provider = when (request.source) {
            PickSource.GALLERY -> GalleryProvider(this, request, ::onPicked)
            PickSource.CAMERA -> CameraProvider(this, request, ::onPicked)
        }
        provider.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This can run after onCreate returned early without a provider, so the isInitialized
        // check avoids an UninitializedPropertyAccessException.
        if (::provider.isInitialized) provider.onSaveInstanceState(outState)
    }

    private fun onPicked(uris: List<Uri>, throwable: Throwable?) {
        // One unreadable image drops all of them: the whole list becomes empty and the result is
        // RESULT_CANCELED.
        val files = try {
            uris.mapIndexed { index, uri -> Uri.fromFile(transform(uri, index)) }
        } catch (e: Exception) {
            Logger.e("Picked image not read", e)
            emptyList()
        }
        // The throwable is only logged; the result is chosen from files alone.
        if (throwable != null) Logger.e("Pick failed", throwable)
        when {
            files.isEmpty() -> setResult(Activity.RESULT_CANCELED)
            // A single image goes back as the intent's data, and two or more go back as the
            // EXTRA_PHOTO_LIST list.
            files.size == 1 -> setResult(Activity.RESULT_OK, Intent().setData(files[0]))
            else -> setResult(
                Activity.RESULT_OK,
                Intent().putParcelableArrayListExtra(ImagePickerPlus.EXTRA_PHOTO_LIST, ArrayList(files))
            )
        }
        finish()
    }

    /**
     * Writes the image at [uri] to a cache file: center-cropped to the aspect ratio when one is
     * asked, in the asked format and quality.
     */
    private fun transform(uri: Uri, index: Int): File {
        val transformation = request.imageTransformation
        val input = contentResolver.openInputStream(uri) ?: throw IllegalStateException("No stream for $uri")
        val decoded = try {
            BitmapFactory.decodeStream(input)
        } finally {
            input.closeSilent()
        } ?: throw IllegalStateException("Not an image: $uri")
        val bitmap = transformation.aspectRatio?.let { ratio -> centerCrop(decoded, ratio) } ?: decoded
        val extension = transformation.format.extension
        // The millisecond time plus the index keep names apart within one pick, such as
        // picked_<millis>_0.jpg and picked_<millis>_1.jpg.
        val file = File(cacheDir, "picked_${System.currentTimeMillis()}_$index.$extension")
        val output = FileOutputStream(file)
        try {
            // Any quality outside 0..100, including the -1 that ImageTransformation documents,
            // becomes 100.
            val quality = if (transformation.quality in 0..100) transformation.quality else 100
            bitmap.compress(ImageFormatUtils.getCompressFormat(extension), quality, output)
        } finally {
            output.closeSilent()
        }
        return file
    }

    private fun centerCrop(bitmap: Bitmap, ratio: Float): Bitmap {
        // Takes the largest rectangle of the ratio that fits. For a 4000x3000 bitmap and ratio
        // 1.0, width = min(4000, 3000) = 3000 and height = min(3000, 4000) = 3000, so the crop
        // starts at x = 500, y = 0. coerceAtLeast(1) keeps createBitmap from getting a zero size
        // under extreme ratios.
        val width = minOf(bitmap.width, (bitmap.height * ratio).toInt()).coerceAtLeast(1)
        val height = minOf(bitmap.height, (bitmap.width / ratio).toInt()).coerceAtLeast(1)
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }
}
