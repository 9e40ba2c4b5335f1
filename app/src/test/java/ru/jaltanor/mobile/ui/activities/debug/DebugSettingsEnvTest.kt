package ru.jaltanor.mobile.ui.activities.debug

import ru.jaltanor.mobile.AppHost
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.jaltanor.mobile.AccountJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.utils.SharedPrefs

/**
 * The debug settings open on the environment tab with labelled backend targets; a user who
 * picks stage, then changes their mind and picks local, taps Save and saves local.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class DebugSettingsEnvTest : ServerTest() {

    @Test
    fun stageThenLocalSavesLocal() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        AppHost.settle(2500)
        // the splash's shake opens the debug settings (dev builds only; this build's splash can't
        // be shaken into it, so the test starts it the way hearShake does)
        val activity = Robolectric.buildActivity(DebugSettingsNewActivity::class.java,
            Intent(app, DebugSettingsNewActivity::class.java)).setup().get()
        AppHost.settle(2500)

        val stage = activity.findViewById<RadioButton>(R.id.rbStage)
        val local = activity.findViewById<RadioButton>(R.id.rbLocal)
        assertEquals("Stage", stage.text.toString())
        assertEquals("Local", local.text.toString())
        assertEquals("Production", activity.findViewById<RadioButton>(R.id.rbProd).text.toString())

        stage.performClick()
        activity.findViewById<EditText>(R.id.etStageNumber).setText("7")
        local.performClick()
        assertTrue(local.isChecked)
        assertFalse(stage.isChecked)
        // Save shows below the options, whatever their length
        AppHost.tap(activity.findViewById<Button>(R.id.btnSave))

        assertEquals("local", SharedPrefs.getPersistInstance().target)
        assertEquals("7", SharedPrefs.getPersistInstance().stageNumber)
    }
}
