package ru.jaltanor.mobile.ui.fragments.likes

import ru.jaltanor.mobile.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.ServerTest
import android.view.View
import ru.jaltanor.mobile.ui.widgets.TabButtonView
import ru.jaltanor.mobile.R
import com.google.gson.JsonObject
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer
import stubserver.handlers.BillingHandler
import standin.PlayStore
import androidx.recyclerview.widget.RecyclerView
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsStoreDialog

/** The likes screen (who liked me, opened with coins) and its guests tab. */
@RunWith(RobolectricTestRunner::class)
class LikesJobTest : ServerTest() {

    /** Boris likes [userId], who opens the likes from the feed's likes button: the main screen and the incoming likes. */
    private fun likedByBoris(userId: Int): Pair<MainActivity3, () -> LikesIncomingFragment?> {
        MeetingsJobs.swipeAs(1002, userId, "like")
        val main = AppHost.mainScreen(userId)
        var feed: ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment? = null
        AppHost.await({ main.supportFragmentManager.fragments }) {
            feed = main.supportFragmentManager.fragments.filterIsInstance<ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment>().firstOrNull()
            feed?.meetingsList?.isNotEmpty() == true
        }
        feed!!.binding.ivLikes.performClick()
        return main to {
            main.supportFragmentManager.fragments.filterIsInstance<LikesFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<LikesIncomingFragment>()?.firstOrNull()
        }
    }

    private fun buy(incoming: LikesIncomingFragment?) = incoming?.view?.let { AppHost.shown(it) }?.firstOrNull { it.id == R.id.btnBuy }

    @Test
    fun aLikeFromTheFeedsLikesButtonOpensForCoins() {
        val (main, incoming) = likedByBoris(1001)
        fun buy() = buy(incoming())
        AppHost.await({ ru.jaltanor.mobile.PromoJobs.describe(main) }) { buy() != null }
        // closed: who it is does not show until it is bought
        assertTrue(AppHost.texts(main).none { it.contains("Boris") })

        buy()!!.performClick()
        val order = java.net.URLDecoder.decode(ru.jaltanor.mobile.AppHost.request("pointsBox.buyProduct").body.clone().readUtf8(), "UTF-8")
        assertTrue(order, order.contains("product_id=12") && order.contains("\"target_user_id\":\"1002\""))
        AppHost.await({ AppHost.texts(main) }) { AppHost.texts(main).any { it.contains("Boris") } }
        assertEquals(140, StubServer.shared().store().user(1001).json.get("coins").asInt)
        // opened: its card no longer offers to buy it
        var card = AppHost.shown(incoming()!!.requireView()).first { it is android.widget.TextView && it.text.contains("Boris") }
        while (card.parent !is androidx.recyclerview.widget.RecyclerView) card = card.parent as View
        assertTrue(AppHost.shown(card).none { it.id == R.id.btnBuy })
    }

    /**
     * A like the user can't afford opens the likes store: the 50- and 200-coin packs at Play's
     * prices and the ad card with what an ad gives; a paid pack brings its coins, which open the like.
     */
    @Test
    fun aLikeTheUserCantAffordOpensTheLikesStore() {
        val (main, incoming) = likedByBoris(1003)
        AppHost.await({ ru.jaltanor.mobile.PromoJobs.describe(main) }) { buy(incoming()) != null }
        buy(incoming())!!.performClick()
        fun cards() = incoming()!!.childFragmentManager.fragments.filterIsInstance<LikesCoinsStoreDialog>().firstOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.rvStore)?.let { AppHost.rows(it) }.orEmpty()
        AppHost.await({ cards().map(AppHost::texts) }) { cards().size == 4 }
        assertTrue(AppHost.texts(cards()[0]).containsAll(listOf("50 coins: 5 likes", "49 ₽")))
        assertTrue(AppHost.texts(cards()[1]).containsAll(listOf("200 coins: 20 likes", "149 ₽")))
        assertTrue(AppHost.texts(cards()[2]).toString(), "10 coins: 1 like" in AppHost.texts(cards()[2]))

        PlayStore.payNextPurchase("paid-likes-coins")
        BillingHandler.payStorePurchase(StubServer.shared().store(), "paid-likes-coins")
        cards()[0].findViewById<View>(R.id.btnBuy).performClick()
        AppHost.await({ AppHost.texts(main) }, 10000) { AppHost.texts(main).any { it.contains("Boris") } }
        assertEquals(40, StubServer.shared().store().user(1003).json.get("coins").asInt)
    }

    @Test
    fun guestsTabShowsWhoViewedMyProfile() {
        (StubServer.shared().store().section("config") as JsonObject).addProperty("is_simple_fs", true)
        MeetingsJobs.callAs(1003, "mobileProfile.getProfile?user_id=1001")
        // the likes screen from the main screen's Sympathy tab (the guests tab shows in the simple mode)
        val main = AppHost.mainScreen(1001)
        AppHost.tab(main, FsBottomNavigationTab.Sympathy)
        val likes = main.supportFragmentManager.fragments.filterIsInstance<LikesFragment>().single().requireView()
        likes.findViewById<TabButtonView>(R.id.tabGuests).findViewById<View>(R.id.llTabItem).performClick()
        AppHost.request("mobileGuests.getGuests")
        AppHost.await({ AppHost.texts(likes) }) { AppHost.texts(likes).any { it.contains("Vera") } }
    }

    /** The tutor over a closed like, tapped once, buys it once and goes. */
    @Test
    fun theLikesTutorTappedOnceBuysTheLikeAndGoes() {
        val (main, _) = likedByBoris(1001)
        val root = main.window.decorView as android.view.ViewGroup
        fun mask() = (0 until root.childCount).map { root.getChildAt(it) }.firstOrNull { it.javaClass.simpleName == "HighlightMaskView" }
        AppHost.await({ ru.jaltanor.mobile.PromoJobs.describe(main) }) { mask() != null }
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            mask()!!.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 5f, 5f, 0))
        }
        AppHost.request("pointsBox.buyProduct")
        AppHost.await({ mask() }) { mask() == null }
        AppHost.settle()
        assertEquals(140, StubServer.shared().store().user(1001).json.get("coins").asInt)
    }
}
