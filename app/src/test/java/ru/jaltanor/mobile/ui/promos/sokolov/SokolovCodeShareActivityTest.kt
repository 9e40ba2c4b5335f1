/*
 * Puts a sokolov_code_sharing entry, carrying image and link data, into the stub server config's
 * active_features, then picks that feature's item from the Other tab's menu on user 1001's main
 * screen. On the opened screen it taps share and checks that the chooser wraps the configured
 * share_link as the shared text.
 */
package ru.jaltanor.mobile.ui.promos.sokolov

import android.content.Intent
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer

/**
 * With the partner feature active in the config, the main screen's menu has its entry, whose
 * screen shares the partner's link.
 */
@RunWith(RobolectricTestRunner::class)
class SokolovCodeShareActivityTest : ServerTest() {

    @Test
    fun sharesThePartnersLink() {
        // Only share_link is asserted; the two image URLs just fill out the feature's data.
        val data = JsonObject().apply {
            addProperty("qr_code_image", "https://partner.example/qr.png")
            addProperty("share_link", "https://partner.example/code/ANNA")
            addProperty("promo_image", "https://partner.example/promo.png")
        }
        val feature = JsonObject().apply {
            addProperty("id", "sokolov_code_sharing")
            add("data", data)
        }
        // Replaces active_features with an array holding only this feature, and does so before the
        // main screen is opened.
        StubServer.shared().store().section("config").asJsonObject.add("active_features", JsonArray().apply { add(feature) })
        val main = AppHost.mainScreen(1001)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.SokolovCodeShare)

        val activity = AppHost.open(SokolovCodeShareActivity::class.java)
        val app = RuntimeEnvironment.getApplication()
        activity.findViewById<android.view.View>(R.id.btnShare).performClick()

        // The share goes out as a chooser intent whose EXTRA_INTENT holds the actual share intent.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The single-argument getParcelableExtra is deprecated on newer APIs, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://partner.example/code/ANNA", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
