package ru.jaltanor.mobile.ui.dialogs.rustorepromo

import ru.jaltanor.mobile.AppHost
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.JobsG
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.configManager
import stubserver.StubServer

/** J65: the app store's yearly promo dialog gets the user VIP from the server, once. */
@RunWith(RobolectricTestRunner::class)
class RuStoreYearPromoDialogTest {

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
    fun getButtonMakesTheUserVip() {
        JobsG.signIn(1001)
        val configManager = JobsG.configManager()
        assertFalse(configManager.config!!.isIs_vip)
        // the main screen shows it when the config offers the promo
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RuStoreYearPromoDialog.show(activity.supportFragmentManager)
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentByTag("RuStoreYearPromoDialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("RuStoreYearPromoDialog") as RuStoreYearPromoDialog

        dialog.requireView().findViewById<android.view.View>(R.id.btnGet).performClick()

        assertTrue(AppHost.settleUntil { !dialog.isAdded })
        assertTrue(configManager.config!!.isIs_vip)
        assertTrue(StubServer.shared().store().user(1001).flag("is_vip"))
    }
}
