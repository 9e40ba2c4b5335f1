package ru.jaltanor.mobile.ui.common.photoupload

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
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
import javax.imageio.ImageIO

/**
 * J46: a user without photos gets the meetings screen's upload offer; the upload dialog's gallery
 * button hands over to the image picker, and the photo picked there is sent to the server
 * (photo.upload) and counted as uploaded.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadJobTest : ServerTest() {

    /** A photo as the picker leaves it in the app's files: a 512 px square JPEG. */
    private fun pickedPhoto(): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg")
        val image = BufferedImage(512, 512, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(0x42A5F5); fillRect(0, 0, 512, 512); color = java.awt.Color.WHITE; fillOval(128, 128, 256, 256) }
        ImageIO.write(image, "jpg", file)
        return file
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
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pickedPhoto())))

        AppHost.await({ "${photos().size()} photos" }) { photos().size() == 1 }
        // the upload dialog closes and the offer gives way to the photo's moderation
        AppHost.await({ feed.childFragmentManager.fragments }) { upload() == null && !offer() }
    }
}
