package ru.jaltanor.mobile.ui.main.meetings

import android.view.View
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.dialogs.piggybox.PiggyBoxCoinX2DialogFragment
import stubserver.StubServer

/**
 * At the feed's 45th swipe the coins-x2 offer shows (the server's config names the feed's
 * additional ad place, its rotation a rewarded ad); its button shows the ad, and once it closes the
 * server gives the reward's coins (pointsBox.giveGarreraReward).
 */
@RunWith(RobolectricTestRunner::class)
class CoinsX2JobTest : ServerTest() {

    @Test
    fun theOffersAdGivesTheCoins() {
        val store = StubServer.shared().store()
        (store.section("config") as JsonObject).addProperty("advert_place_id_meeting_feed_additional", 4200)
        (store.section("ad_rotation") as JsonObject).add("4200", JsonParser.parseString(
            """[{"id":130,"provider_id":"1","attributes":{"type":"rewarded","block_id":"yandex-coins-x2","timeout":10}}]"""))
        // cards enough for 45 swipes
        repeat(45) { store.addUser(JsonParser.parseString("""{"name":"Ivan","gender":"m","birthday":"1990-01-10","city":"Samara"}""").asJsonObject) }
        val main = AppHost.mainScreen(1001)
        val feed = MeetingsJobs.feed(main)

        fun offer() = feed.childFragmentManager.findFragmentByTag("coinsX2") as? PiggyBoxCoinX2DialogFragment
        var swipes = 0
        AppHost.await({ "$swipes swipes, ${feed.meetingsList.size} cards" }, 120_000) {
            if (offer() == null && feed.cardManager.topView != null) { feed.binding.cardStackView.swipe(); swipes++ }
            offer()?.view != null
        }
        assertEquals(45, swipes)

        offer()!!.requireView().findViewById<View>(R.id.btnGetCoins).performClick()
        AppHost.request("pointsBox.giveGarreraReward")
        // the feed tells of the coins (its styled toast's title)
        fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvTitle)?.text?.toString()
        AppHost.await({ toast() }) { toast() == main.getString(R.string.toast_coins_x2_success) }
        assertEquals(160, store.user(1001).json["coins"].asInt)
    }
}
