package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import ru.jaltanor.mobile.MeetingsJobs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import stubserver.StubServer
import stubserver.handlers.ChatHandler

/**
 * The friends block of a profile (the feed's card opens it) opens the list of that user's
 * friends the server holds; a friend's profile shows the gift it offers, sends a friend request
 * and buys that gift.
 */
@RunWith(RobolectricTestRunner::class)
class FriendsJobTest : ServerTest() {

    @Test
    fun friendsListShowsTheFriendsAndAFriendsProfileTakesAFriendRequest() {
        val store = StubServer.shared().store()
        // the profile screen with the friends block (the config's older one); Anna has six friends
        (store.section("config") as JsonObject).addProperty("new_profile_enabled", false)
        store.user(1001).json.getAsJsonArray("friends").apply { (1005..1009).forEach { add(it) } }
        val main = AppHost.mainScreen(1002)
        val feed = MeetingsJobs.feed(main)
        feed.cardManager.topView.findViewById<View>(R.id.clBottomBar).performClick()
        val anna = AppHost.open(ProfileActivity::class.java)
        val grid = anna.findViewById<GridView>(R.id.gvProfileFriends)
        AppHost.await({ AppHost.texts(anna) }) { grid.isShown && grid.adapter.count == 6 }
        // the fifth cell opens them all
        grid.performItemClick(grid.adapter.getView(4, null, grid), 4, grid.adapter.getItemId(4))
        val activity = AppHost.open(ProfileFriendsActivity::class.java)
        val list = activity.findViewById<ListView>(R.id.lvFriends)

        assertTrue(AppHost.settleUntil { list.adapter.count > 0 })
        assertEquals(listOf("Vera", "Darya", "Elena", "Zoya", "Inna", "Kira"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as CommonUser).first_name })

        // The friend's profile, its add-friend button
        list.performItemClick(list.adapter.getView(0, null, list), 0, list.adapter.getItemId(0))
        val profile = AppHost.open(ProfileActivity::class.java)
        val name = profile.findViewById<TextView>(R.id.tvProfileName)
        AppHost.await({ name.text }) { name.text.toString().startsWith("Vera") }
        val buy = profile.findViewById<TextView>(R.id.btnProfileBuyGift)
        AppHost.await({ AppHost.texts(profile) }) { buy.text.toString() == profile.getString(R.string.profile_send_gift_price, 10.0) }
        assertEquals("ID: 1003", profile.findViewById<TextView>(R.id.tvUserId).text.toString())
        profile.findViewById<View>(R.id.ibProfileAddFriend).performClick()
        AppHost.request("mobileProfile.patchFriendshipStatus")

        // the server keeps the request: Vera, accepting it on her device, has Boris for a friend
        AppHost.settle(300)
        MeetingsJobs.callAs(1003, "mobileProfile.patchFriendshipStatus?user_id=1002", "{\"friendship_status\":4}")
        assertTrue(store.user(1003).json.getAsJsonArray("friends").contains(JsonPrimitive(1002)))

        // the offered gift, a Rose (10), bought from Boris's balance (120) for Vera
        buy.performClick()
        AppHost.request("billing.mobileBuy")
        AppHost.started(ChatActivity::class.java)
        assertEquals(110, store.user(1002).json.get("balance").asInt)
        assertEquals(1, ChatHandler.state(store).messages.count { it.authorId == 1002 && it.toUserId == 1003 })
    }
}
