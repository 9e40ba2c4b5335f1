/*
 * Robolectric tests of ImagePickerActivity started through ImagePickerPlus.createIntent. Each test
 * lets the activity start its pick request, answers that request with a result code and an intent,
 * and checks what the activity returns before finishing. The inputs are small PNG files in the
 * cache directory, and every returned Uri must point to a non-empty .jpg file.
 */
package crocodile8.image_picker_plus

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * The picker as a caller starts it (ImagePickerPlus.createIntent): the photo picker's answer comes
 * back to the caller as file Uris of the written images.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only multipleSelection varies between tests. The request is a gallery pick with JPEG output
     * and no aspect ratio, with cropping and video capture off.
     */
    private fun request(multiple: Boolean) = PickRequest(
        source = PickSource.GALLERY,
        filter = TypeFilter(),
        imageTransformation = ImageTransformation(quality = -1, format = ImageFormat.JPEG, aspectRatio = null),
        multipleSelection = multiple,
        cropping = false,
        captureVideo = false
    )

    /**
     * Writes an 8 by 6 pixel PNG, so the picker has a real, decodable image behind the Uri.
     */
    private fun image(name: String): Uri {
        val file = File(context.cacheDir, "$name.png")
        FileOutputStream(file).use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Starts the picker, answers its photo-picker request with [answer], and returns the picker. */
    private fun pick(multiple: Boolean, resultCode: Int, answer: Intent?): Activity {
        val activity = Robolectric.buildActivity(
            ImagePickerActivity::class.java, ImagePickerPlus.createIntent(context, request(multiple))
        ).setup().get()
        // The activity's own outgoing request is taken and answered with the same intent, so its
        // result handler sees the reply it asked for.
        val asked = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(asked.intent, resultCode, answer)
        // Idling the main looper runs any work the result handler posted, so the activity has
        // finished by the assertion below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        return activity
    }

    private fun assertWrittenImage(uri: Uri) {
        assertEquals("file", uri.scheme)
        val file = File(uri.path!!)
        // The inputs are .png, so a .jpg name shows that the picker wrote a new file rather than
        // passing the input through.
        assertTrue(file.name.endsWith(".jpg"))
        assertTrue(file.length() > 0)
    }

    @Test
    fun singlePickReturnsOneFileUriAsData() {
        val picker = pick(false, Activity.RESULT_OK, Intent().setData(image("one")))

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertWrittenImage(result.data!!)
        // A single pick is returned in data and leaves the list extra unset. The multiple case
        // below is the reverse.
        assertNull(result.getParcelableArrayListExtra<Uri>(ImagePickerPlus.EXTRA_PHOTO_LIST))
    }

    @Test
    fun multiplePickReturnsEveryFileUriInTheList() {
        val clip = ClipData.newRawUri(null, image("first")).apply { addItem(ClipData.Item(image("second"))) }
        val picker = pick(true, Activity.RESULT_OK, Intent().apply { clipData = clip })

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val result = shadowOf(picker).resultIntent
        assertNull(result.data)
        val uris = result.getParcelableArrayListExtra<Uri>(ImagePickerPlus.EXTRA_PHOTO_LIST)!!
        assertEquals(2, uris.size)
        uris.forEach { assertWrittenImage(it) }
    }

    @Test
    fun nothingPickedCancels() {
        val picker = pick(true, Activity.RESULT_CANCELED, null)

        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).resultCode)
    }
}
