/*
 * Switches the promo on in the stub server's config, waits for the dialog found by its tag to have
 * a view and taps its button. The test then checks that the dialog goes and that both the server's
 * user and the app's config now carry VIP.
 */
package ru.jaltanor.mobile.ui.dialogs.rustorepromo

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.configManager
import ru.jaltanor.mobile.R
import stubserver.StubServer

/** The main screen offers the app store's yearly promo when the config says so; its button gets the user VIP from the server. */
@RunWith(RobolectricTestRunner::class)
class RuStoreYearPromoDialogTest : ServerTest() {

    @Test
    fun getButtonMakesTheUserVip() {
        // The config is changed before mainScreen so the app reads it with the promo switched on.
        StubServer.shared().store().section("config").asJsonObject.apply {
            addProperty("rustore_promo", true)
            addProperty("rustore_promo_id", 0)
        }
        val main = AppHost.mainScreen(1001)
        fun dialog() = main.supportFragmentManager.findFragmentByTag("RuStoreYearPromoDialog") as RuStoreYearPromoDialog?
        AppHost.await({ main.supportFragmentManager.fragments }) { dialog()?.view != null }
        val dialog = dialog()!!

        dialog.requireView().findViewById<android.view.View>(R.id.btnGet).performClick()

        AppHost.await({ "dialog still shown" }) { !dialog.isAdded }
        assertTrue(StubServer.shared().store().user(1001).flag("is_vip"))
        assertTrue(PromoJobs.configManager().config!!.isIs_vip)
    }
}
