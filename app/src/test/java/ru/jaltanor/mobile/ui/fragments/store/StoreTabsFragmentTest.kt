package ru.jaltanor.mobile.ui.fragments.store

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import android.view.View
import ru.jaltanor.mobile.StoreJobs
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.rowTexts
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.LikesActivity2
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.dialogs.coins.CoinsStoreDialog
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxBuyBottomDialogFragment
import ru.jaltanor.mobile.ui.fragments.likes.LikesFragment
import ru.jaltanor.mobile.ui.fragments.likes.LikesIncomingFragment
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer

/** The store tab and the coins store list the server's products with Play's prices; the store's piggy-box card, the points tab and its likes good. */
@RunWith(RobolectricTestRunner::class)
class StoreTabsFragmentTest : ServerTest() {

    @After
    fun reset() {
        StoreJobs.reset()
    }

    /** The main screen's Store tab, as the user opens it. */
    private fun storeTab(): Pair<MainActivity3, StoreTabsFragment> {
        val main = AppHost.mainScreen(1001)
        AppHost.tab(main, FsBottomNavigationTab.Store)
        return main to main.supportFragmentManager.fragments.filterIsInstance<StoreTabsFragment>().single()
    }

    /** The packs priced by Play; an unpaid purchase ends as the user's cancel and buys nothing, a paid one adds its coins. */
    @Test
    fun storeShowsThePlayPricesAndAnUnpaidPackEndsCancelled() {
        val (main, tabs) = storeTab()
        val fm = tabs.childFragmentManager.findFragmentById(R.id.container) as StoreTabFmFragment
        val balance = fm.requireView().findViewById<TextView>(R.id.myBalanceValue)
        val list = fm.requireView().findViewById<RecyclerView>(R.id.storeList)
        fun rows() = AppHost.rows(list)
        AppHost.await({ rows().flatMap { texts(it) } }) { rows().flatMap { texts(it) }.containsAll(listOf("99 ₽", "399 ₽")) }
        assertEquals(main.getString(R.string.store_fm_value, "40"), balance.text.toString())

        ShadowToast.reset()
        rows().first { "99 ₽" in texts(it) }.findViewById<View>(R.id.button).performClick()
        AppHost.await({ ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == main.getString(R.string.store_buy_yoo_toast_cancel) }
        assertEquals(40, StubServer.shared().store().user(1001).json.get("balance").asInt)

        // paid at Play: the server checks it and adds the coins; its bill is processed, so the store shows the new balance
        standin.PlayStore.payNextPurchase("paid-pack")
        stubserver.handlers.BillingHandler.payStorePurchase(StubServer.shared().store(), "paid-pack")
        rows().first { "99 ₽" in texts(it) }.findViewById<View>(R.id.button).performClick()
        AppHost.await({ balance.text }) { balance.text.toString() == main.getString(R.string.store_fm_value, "140") }
        assertEquals(140, StubServer.shared().store().user(1001).json.get("balance").asInt)
    }

    /** The coins store, opened from the own profile's coins, prices its packs by Play; an unpaid pack ends as a cancel. */
    @Test
    fun coinsStoreShowsThePlayPricesAndAnUnpaidPackEndsCancelled() {
        val main = AppHost.mainScreen(1001)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        val profile = main.supportFragmentManager.fragments.single { it is MyProfileFullFragment }
        val blocks = profile.requireView().findViewById<RecyclerView>(R.id.rvProfile)
        AppHost.await({ PromoJobs.rowTexts(blocks) }) { PromoJobs.rowTexts(blocks); blocks.findViewById<View>(R.id.clCoins) != null }
        blocks.findViewById<View>(R.id.clCoins).performClick()
        AppHost.settle(500)
        val coins = profile.childFragmentManager.fragments.filterIsInstance<CoinsStoreDialog>().single()
        val list = coins.requireView().findViewById<RecyclerView>(R.id.rvStore)
        AppHost.await({ PromoJobs.rowTexts(list) }) { PromoJobs.rowTexts(list).containsAll(listOf("49 ₽", "79 ₽", "149 ₽", "199 ₽")) }

        ShadowToast.reset()
        val pack = (0 until list.childCount).map { list.getChildAt(it) }.first { "79 ₽" in AppHost.texts(it) }
        pack.findViewById<View>(R.id.btnBuy).performClick()
        AppHost.await({ ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == main.getString(R.string.store_buy_yoo_toast_cancel) }
        assertTrue(coins.isAdded)
    }

    /**
     * The store tab's piggy-box card shows the user's points, the box's size and reward, and
     * what the points buy; its rewarded ad loads; a good bought costs its points.
     */
    @Test
    fun piggyBoxCardBuysAGoodWithThePoints() {
        val (main, tabs) = storeTab()
        tabs.requireView().findViewById<View>(R.id.tabPoints).performClick()
        AppHost.settle(500)
        val points = tabs.childFragmentManager.findFragmentById(R.id.container) as StoreTabPointsFragment
        val list = points.requireView().findViewById<RecyclerView>(R.id.pointsList)
        fun shown() = AppHost.rows(list)
        AppHost.await({ shown().flatMap { texts(it) } }) { shown().any { "VIP for 3 days" in texts(it) } }
        assertEquals("150", list.findViewById<TextView>(R.id.currentCoins).text.toString())
        // the box as the server sizes it, and its rewarded ad (the day's rewards are open) loading
        assertEquals(main.getString(R.string.piggy_box_widget_max_value, "500"), list.findViewById<TextView>(R.id.maxCoins).text.toString())
        assertEquals("+10", list.findViewById<TextView>(R.id.plusCoinsValue).text.toString())
        AppHost.request("/api/v1/sdk/rotation", "placement_id=4110")

        shown().first { "VIP for 3 days" in texts(it) }.performClick()
        AppHost.settle(500)
        val sheet = points.childFragmentManager.fragments.filterIsInstance<PiggyBoxBuyBottomDialogFragment>().single()
        sheet.requireView().findViewById<View>(R.id.buttonBuy).performClick()
        val left = sheet.requireView().findViewById<TextView>(R.id.amountLeft)
        AppHost.await({ texts(sheet.requireView()) }) { left.isShown && left.text.toString() == "50" }
        sheet.requireView().findViewById<View>(R.id.buttonBought).performClick()

        AppHost.await({ shown().flatMap { texts(it) } }) { shown(); list.findViewById<TextView>(R.id.currentCoins)?.text?.toString() == "50" }
    }

    /** The points tab's likes good opens the likes list on who liked the user, not the buy sheet. */
    @Test
    fun pointsTabsLikesGoodOpensTheLikes() {
        val (_, tabs) = storeTab()
        tabs.requireView().findViewById<View>(R.id.tabPoints).performClick()
        AppHost.settle(500)
        val list = tabs.childFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<RecyclerView>(R.id.pointsList)
        AppHost.await({ AppHost.rows(list).flatMap { texts(it) } }) { AppHost.rows(list).any { "Open a like" in texts(it) } }
        AppHost.rows(list).first { "Open a like" in texts(it) }.performClick()
        val likes = AppHost.open(LikesActivity2::class.java).supportFragmentManager.fragments.filterIsInstance<LikesFragment>().single()
        AppHost.settle(500)
        assertTrue(likes.childFragmentManager.fragments.any { it is LikesIncomingFragment })
    }

    /** With 150 coins, the 200-coin "VIP for 7 days" shows dimmed among the goods a phone's screen shows at once. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun pointsTabDimsAGoodTheCoinsDoNotBuy() {
        val (_, tabs) = storeTab()
        tabs.requireView().findViewById<View>(R.id.tabPoints).performClick()
        AppHost.settle(500)
        val list = tabs.childFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<RecyclerView>(R.id.pointsList)
        fun row(title: String) = AppHost.shown(list).firstOrNull { list == it.parent && title in texts(it) }
        AppHost.await({ texts(list) }) { row("VIP for 7 days") != null }
        AppHost.settle(1000)
        assertEquals(0.5f, row("VIP for 7 days")!!.alpha)
        assertEquals(1f, row("VIP for 3 days")!!.alpha)
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
