package ru.jaltanor.mobile.ui.activities.debug

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.core.network.ServerStorage
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer

/**
 * J83: the debug settings open on the environment tab showing the current backend target; a
 * stage target with its number, once saved, is what the app's prefs hold.
 */
@RunWith(RobolectricTestRunner::class)
class DebugSettingsEnvTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun tearDown() {
        SharedPrefs.getPersistInstance().setTarget(ServerStorage.TARGET_LOCAL, 0, null)
    }

    @Test
    fun envTabSavesTheStageTarget() {
        val activity = Robolectric.buildActivity(DebugSettingsNewActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.findViewById<RadioButton>(R.id.rbLocal).isChecked)
        activity.findViewById<RadioButton>(R.id.rbStage).isChecked = true
        activity.findViewById<EditText>(R.id.etStageNumber).setText("7")
        activity.findViewById<Button>(R.id.btnSave).performClick()

        assertEquals("stage", SharedPrefs.getPersistInstance().target)
        assertEquals("stage7", SharedPrefs.getPersistInstance().targetWithNumber)
    }
}
