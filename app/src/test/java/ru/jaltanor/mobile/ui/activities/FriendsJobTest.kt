package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.widget.ListView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.JobsDE
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.api.response.pojo.CommonUser
import stubserver.StubServer

/** J44: a user's friends list shows the friends the server holds for that user. */
@RunWith(RobolectricTestRunner::class)
class FriendsJobTest {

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
    fun friendsListShowsTheFriends() {
        JobsDE.signIn(1001)
        val intent = ProfileFriendsActivity.newIntent(RuntimeEnvironment.getApplication(), "1003")
        val activity = Robolectric.buildActivity(ProfileFriendsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ListView>(R.id.lvFriends)

        assertTrue(AppHost.settleUntil { list.adapter.count > 0 })
        assertEquals(listOf("Anna"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as CommonUser).first_name })
    }
}
