/*
 * Puts an app_versions block into the stub server's config, with recommended and available version
 * 1500 and forced_update 0. It then signs in and launches the main screen. The dialog tagged
 * iaupdate must be shown with its Later button visible. A tap on Update must start an ACTION_VIEW
 * activity whose data ends in the app's store path.
 */
package ru.jaltanor.mobile.managers.inappupdate

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.dialogs.inappupdate.InAppShitDialog
import stubserver.StubServer

/**
 * A build older than the config's recommended version gets the update dialog on the main
 * screen; its button opens the app's store page in the browser.
 */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateJobTest : ServerTest() {

    @Test
    fun anOlderBuildIsOfferedTheUpdateInTheStore() {
        val versions = JsonObject().apply {
            addProperty("forced_update", 0)
            addProperty("recommended_update", 1500)
            addProperty("available_update", 1500)
        }
        StubServer.shared().store().section("config").asJsonObject.add("app_versions", versions)
        AppHost.signIn(1001)
        val main = AppHost.launch()
        val activity = main.get() as MainActivity3

        val dialog = activity.supportFragmentManager.findFragmentByTag("iaupdate") as InAppShitDialog
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.btnLater).visibility)
        dialog.requireView().findViewById<View>(R.id.btnUpdate).performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity pops one intent per call and returns null when none are left, which
        // ends the sequence. last keeps the most recent view intent and throws if there is none.
        val store = generateSequence { app.nextStartedActivity }.last { it.action == Intent.ACTION_VIEW }
        assertTrue(store.dataString, store.dataString!!.endsWith("/app/ru.jaltanor.mobile"))
        AppHost.close(main)
    }
}
