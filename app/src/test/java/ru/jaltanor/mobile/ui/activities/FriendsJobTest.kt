package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonPrimitive
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.JobsC
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import stubserver.StubServer

/** J44: a user's friends list shows the friends the server holds for that user; J43: a friend's profile sends a friend request. */
@RunWith(RobolectricTestRunner::class)
class FriendsJobTest : ServerTest() {

    @Test
    fun friendsListShowsTheFriendsAndAFriendsProfileTakesAFriendRequest() {
        AppHost.launch(1002)
        val intent = ProfileFriendsActivity.newIntent(RuntimeEnvironment.getApplication(), "1003")
        val activity = Robolectric.buildActivity(ProfileFriendsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ListView>(R.id.lvFriends)

        assertTrue(AppHost.settleUntil { list.adapter.count > 0 })
        assertEquals(listOf("Anna"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as CommonUser).first_name })

        // J43: the friend's profile, its add-friend button
        list.performItemClick(list.adapter.getView(0, null, list), 0, list.adapter.getItemId(0))
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val name = profile.findViewById<TextView>(R.id.tvProfileName)
        AppHost.await({ name.text }) { name.text.toString().startsWith("Anna") }
        profile.findViewById<View>(R.id.ibProfileAddFriend).performClick()
        AppHost.request("mobileProfile.patchFriendshipStatus")

        // the server keeps the request: Anna, accepting it on her device, has Boris for a friend
        AppHost.settle(300)
        JobsC.callAs(1001, "mobileProfile.patchFriendshipStatus?user_id=1002", "{\"friendship_status\":4}")
        assertTrue(StubServer.shared().store().user(1001).json.getAsJsonArray("friends").contains(JsonPrimitive(1002)))
    }
}
