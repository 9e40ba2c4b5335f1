package ru.jaltanor.mobile.ui.activities.store

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.GroupF
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment
import stubserver.StubServer

/**
 * J55 (with J57's buy sheet): the promo lists the VIP products payable by coins; buying one spends
 * the coins at the server and restarts the app as VIP. A user who can afford none is sent to the store (1101).
 */
@RunWith(RobolectricTestRunner::class)
class PointsVipPromoActivityTest : ServerTest() {

    @After
    fun reset() {
        GroupF.reset()
    }

    private fun open(userId: Int): PointsVipPromoActivity {
        AppHost.launch(userId)
        val activity = Robolectric.buildActivity(
            PointsVipPromoActivity::class.java, PointsVipPromoActivity.getInstance(RuntimeEnvironment.getApplication())
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvVips)
        assertTrue(AppHost.settleUntil(5000) { list.adapter?.itemCount == 2 })
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return activity
    }

    @Test
    fun vipIsBoughtWithCoins() {
        val activity = open(1001)
        activity.findViewById<RecyclerView>(R.id.rvVips).getChildAt(0).performClick()
        lateinit var sheet: PiggyBoxBuyBottomDialogFragment
        assertTrue(AppHost.settleUntil(5000) {
            (activity.supportFragmentManager.findFragmentByTag("piggyBoxBuyVip") as? PiggyBoxBuyBottomDialogFragment)
                ?.also { sheet = it }?.view != null
        })
        sheet.requireView().findViewById<View>(R.id.buttonBuy).performClick()
        val left = sheet.requireView().findViewById<TextView>(R.id.amountLeft)
        assertTrue(AppHost.settleUntil(5000) { left.text.toString() == "50" })

        val anna = StubServer.shared().store().user(1001)
        assertEquals(50, anna.json.get("coins").asInt)
        assertTrue(anna.flag("is_vip"))
        sheet.requireView().findViewById<View>(R.id.buttonBought).performClick()
        assertTrue(AppHost.settleUntil(5000) { activity.isFinishing })
        assertTrue(GroupF.startedActivities().any { it.component!!.className == WelcomeActivity::class.java.name })
    }

    @Test
    fun withTooFewCoinsTheStoreIsAskedFor() {
        val activity = open(1003)
        activity.findViewById<RecyclerView>(R.id.rvVips).getChildAt(0).performClick()
        assertEquals(1101, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
