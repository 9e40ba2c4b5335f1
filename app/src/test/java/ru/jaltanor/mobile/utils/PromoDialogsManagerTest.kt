package ru.jaltanor.mobile.utils

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.JobsG
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.retrofitManager
import stubserver.StubServer

/** J64: the main screen's promo popups come from the server, each shown again only after its interval. */
@RunWith(RobolectricTestRunner::class)
class PromoDialogsManagerTest {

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
    fun showsTheServersPromoOncePerInterval() {
        JobsG.signIn(1001)
        val manager = PromoDialogsManager(JobsG.retrofitManager())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager

        manager.appLaunch()
        manager.showPromos(fragments)
        assertTrue(AppHost.settleUntil { (fragments.findFragmentByTag("promo-sbp_payments") as? DialogFragment)?.dialog != null })
        val dialog = fragments.findFragmentByTag("promo-sbp_payments") as DialogFragment
        assertEquals("A new way to pay", dialog.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.dismissNow()

        // a day's interval: the next start of the main screen shows nothing
        manager.showPromos(fragments)
        AppHost.settle(1000)
        assertNull(fragments.findFragmentByTag("promo-sbp_payments"))
    }
}
