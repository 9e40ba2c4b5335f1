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
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.StoreJobs
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.ad.YandexNativeContentActivity
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment
import stubserver.StubServer

/**
 * In the days after registration while the points box's first-buy
 * discount runs, the promo opens when the meetings feed's ad closes; it lists the VIP products
 * payable by coins, and buying one spends the coins at the server and restarts the app as VIP. A
 * user who can afford none is sent to the store (1101).
 */
@RunWith(RobolectricTestRunner::class)
class PointsVipPromoActivityTest : ServerTest() {

    @After
    fun reset() {
        StoreJobs.reset()
    }

    /** The user swipes a card, the feed's ad (due at every card here) shows, the user closes it, and the promo opens. */
    private fun open(userId: Int): PointsVipPromoActivity {
        StubServer.shared().store().section("config").asJsonObject.addProperty("meeting_ad_card_pos", 1)
        val main = AppHost.mainScreen(userId)
        MeetingsJobs.feed(main).binding.cardStackView.swipe()
        val ad = AppHost.started(YandexNativeContentActivity::class.java)
        val screen = Robolectric.buildActivity(YandexNativeContentActivity::class.java, ad).setup().get()
        val close = screen.findViewById<View>(R.id.ivClose)
        AppHost.await({ "no close button" }, 8000) { close.isShown }
        close.performClick()
        shadowOf(main).receiveResult(ad, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val activity = AppHost.open(PointsVipPromoActivity::class.java)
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
        assertTrue(StoreJobs.startedActivities().any { it.component!!.className == WelcomeActivity::class.java.name })
    }

    @Test
    fun withTooFewCoinsTheStoreIsAskedFor() {
        val activity = open(1003)
        activity.findViewById<RecyclerView>(R.id.rvVips).getChildAt(0).performClick()
        assertEquals(1101, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
