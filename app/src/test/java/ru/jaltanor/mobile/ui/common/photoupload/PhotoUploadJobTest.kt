package ru.jaltanor.mobile.ui.common.photoupload

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.JobsDE
import ru.jaltanor.mobile.R
import stubserver.StubServer
import java.io.File

/**
 * J46: the photo upload dialog sends the picked photo to the server (photo.upload) and counts it
 * as uploaded. The picking itself is another app's; the test hands the dialog the picked file.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        StubServer.shared().store().reset()
    }

    @Test
    fun pickedPhotoIsUploaded() {
        JobsDE.signIn(1001)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = PhotoUploadDialogFragment.instance("test")
        dialog.show(activity.supportFragmentManager, "upload")
        AppHost.settleUntil { dialog.dialog != null }
        val progress = dialog.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tvProgressCount)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }

        dialog.viewModel.uploadPhoto(false, file)

        val photos = StubServer.shared().store().user(1001).json.getAsJsonArray("photos")
        AppHost.await({ "${photos.size()} photos; failure: ${dialog.viewModel.failure.value}" }) { photos.size() == 3 }
        AppHost.await({ progress.text }) { progress.text.toString() == "1 / 1" }
    }
}
