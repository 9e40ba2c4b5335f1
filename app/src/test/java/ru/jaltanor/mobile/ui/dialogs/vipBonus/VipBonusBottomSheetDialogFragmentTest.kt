package ru.jaltanor.mobile.ui.dialogs.vipBonus

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.GroupF
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.R
import stubserver.StubServer

/**
 * J58: the VIP bonus popup shows the offer of the config's "fm_by_vip_v2" feature (a x2 bonus on
 * 500 FM, priced in roubles while the store has no prices); its button starts a purchase that the
 * billing stand-in leaves unpaid, so nothing is granted.
 */
@RunWith(RobolectricTestRunner::class)
class VipBonusBottomSheetDialogFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        GroupF.reset()
    }

    @Test
    fun theOfferIsShownAndAnUnpaidPurchaseGrantsNothing() {
        GroupF.signIn(1003)
        AppHost.loadConfig()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(R.style.AppTheme)
        val dialog = VipBonusBottomSheetDialogFragment.instance()
        dialog.show(host.supportFragmentManager, "vipBonus")
        val title = { dialog.view?.findViewById<TextView>(R.id.tvBonusTitle)?.text?.toString() }
        assertTrue(AppHost.settleUntil(5000) { title() == host.getString(R.string.vip_morph_bonus_subscribed_bonus_title_multiply) })

        val view = dialog.requireView()
        assertEquals("X2", view.findViewById<TextView>(R.id.tvBadgeBonus).text.toString())
        assertEquals("500", view.findViewById<TextView>(R.id.tvBonusValue).text.toString())
        val action = view.findViewById<TextView>(R.id.btnAction)
        assertEquals(host.getString(R.string.store_price_value, "399"), action.text.toString())

        ShadowToast.reset()
        action.performClick()
        // The purchase ends at once with the stand-in's refusal, told in a toast.
        assertTrue(AppHost.settleUntil(5000) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals(0, StubServer.shared().store().user(1003).json.get("balance").asInt)
    }
}
