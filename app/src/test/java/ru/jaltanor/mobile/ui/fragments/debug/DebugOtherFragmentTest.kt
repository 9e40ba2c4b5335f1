/*
 * Uses the debug settings screen to save the stage target with number 7, then builds a fresh
 * instance of the screen and opens its other tab. There the PHP8 box must start unchecked, and
 * ticking it must show the cookie toast. The After hook puts the persistent target back to local
 * so other tests run against the local server.
 */
package ru.jaltanor.mobile.ui.fragments.debug

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile._new.core.network.ServerStorage
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.utils.SharedPrefs

/** After the backend target is switched, the debug settings' other tab shows its version cookies and sets them. */
@RunWith(RobolectricTestRunner::class)
class DebugOtherFragmentTest : ServerTest() {

    @After
    fun tearDown() {
        SharedPrefs.getPersistInstance().setTarget(ServerStorage.TARGET_LOCAL, 0, null)
    }

    @Test
    fun otherTabAfterSwitchingToStage() {
        val env = Robolectric.buildActivity(DebugSettingsNewActivity::class.java).setup().get()
        AppHost.settle(100)
        env.findViewById<RadioButton>(R.id.rbStage).performClick()
        env.findViewById<EditText>(R.id.etStageNumber).setText("7")
        env.findViewById<Button>(R.id.btnSave).performClick()
        // The longer settle gives the save, and whatever it sets off, time to finish before a new
        // settings screen is built.
        AppHost.settle(1000)

        // the app has restarted on the stage target; its debug settings, the other tab
        val settings = Robolectric.buildActivity(DebugSettingsNewActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.tabOther).findViewById<View>(R.id.llTabItem).performClick()
        AppHost.settle(100)
        val php8 = settings.findViewById<CheckBox>(R.id.chbPhp8)
        assertFalse(php8.isChecked)
        // performClick toggles the box; the check is on the toast it raises, the latest one
        // ShadowToast recorded.
        php8.performClick()
        assertEquals("PHP8 Кука установлена", ShadowToast.getTextOfLatestToast())
    }
}
