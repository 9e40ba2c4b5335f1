package ru.jaltanor.mobile.ui.dialogs.inappupdate

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.R

@RunWith(RobolectricTestRunner::class)
class InAppUpdateAvailableDialogTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private class RecordingListener : InAppUpdateAvailableDialog.Listener {
        var skipped = false
        var updateType: InAppUpdateAvailableDialog.Type? = null
        override fun onSkipClick() { skipped = true }
        override fun onUpdateClick(type: InAppUpdateAvailableDialog.Type) { updateType = type }
    }

    private fun show(type: InAppUpdateAvailableDialog.Type, listener: RecordingListener): InAppUpdateAvailableDialog {
        val activity = Robolectric.setupActivity(HostActivity::class.java)
        val dialog = InAppUpdateAvailableDialog.newInstance(type).also { it.listener = listener }
        dialog.show(activity.supportFragmentManager, "update")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun forcedUpdateOffersNoLaterAndReportsItsType() {
        val listener = RecordingListener()
        val dialog = show(InAppUpdateAvailableDialog.Type.FORCE, listener)
        val view = dialog.requireView()

        assertEquals(View.GONE, view.findViewById<View>(R.id.btnLater).visibility)
        view.findViewById<View>(R.id.btnUpdate).performClick()
        assertEquals(InAppUpdateAvailableDialog.Type.FORCE, listener.updateType)
    }

    @Test
    fun recommendedUpdateCanBeSkipped() {
        val listener = RecordingListener()
        val dialog = show(InAppUpdateAvailableDialog.Type.RECOMMENDED, listener)

        dialog.requireView().findViewById<View>(R.id.btnLater).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(listener.skipped)
        assertFalse(dialog.isAdded)
    }
}
