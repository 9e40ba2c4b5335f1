package ru.jaltanor.mobile.ui.common.photoupload

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import crocodile8.image_picker_plus.ImagePickerActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment
import stubserver.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileInputStream
import javax.imageio.ImageIO

/**
 * A user without photos gets the meetings screen's upload offer; the upload dialog's gallery
 * button hands over to the app's image picker, which asks the device's photo picker and turns
 * the photo chosen there into a file; it is sent to the server (photo.upload) and counted as uploaded.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadJobTest : ServerTest() {

    /** A photo of the device's gallery, as its photo picker hands it over: a content link to a 512 px square JPEG. */
    private fun galleryPhoto(): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "gallery.jpg")
        val image = BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(0x42A5F5); fillRect(0, 0, 512, 512); color = java.awt.Color.WHITE; fillOval(128, 128, 256, 256) }
        ImageIO.write(image, "jpg", file)
        val uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(uri, FileInputStream(file))
        return uri
    }

    @Test
    fun pickedPhotoIsUploaded() {
        val anna = StubServer.shared().store().user(1001)
        fun photos() = anna.json.getAsJsonArray("photos")
        photos().removeAll { true }
        val main = AppHost.mainScreen(1001)
        // the offer shows once the swipe tutorial is done: the user swipes the cards
        val feed = main.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().single()
        fun offer() = main.findViewById<View>(R.id.photoModerationBtnUploadPhoto1)?.isShown == true
        repeat(6) { if (!offer()) { feed.binding.cardStackView.swipe(); AppHost.settleUntil(2000) { offer() } } }
        AppHost.await({ AppHost.texts(main) }) { offer() }

        main.findViewById<View>(R.id.photoModerationBtnUploadPhoto1).performClick()
        fun upload() = feed.childFragmentManager.fragments.filterIsInstance<PhotoUploadDialogFragment>().firstOrNull()
        AppHost.await({ feed.childFragmentManager.fragments }) { upload()?.dialog?.isShowing == true }
        val gallery = upload()!!.dialog!!.findViewById<View>(R.id.btnGallery)
        gallery.performClick()
        // the app's image picker asks the device's photo picker, which answers with the photo chosen
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick).setup().get()
        val device = shadowOf(picker).nextStartedActivityForResult.intent
        shadowOf(picker).receiveResult(device, Activity.RESULT_OK, Intent().setData(galleryPhoto()))
        AppHost.await({ "picker open" }) { picker.isFinishing }
        shadowOf(main).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        AppHost.await({ "${photos().size()} photos" }) { photos().size() == 1 }
        // the upload dialog closes and the offer gives way to the photo's moderation
        AppHost.await({ feed.childFragmentManager.fragments }) { upload() == null && !offer() }
    }
}
