package ru.jaltanor.mobile.ui.activities.nightchat

import ru.jaltanor.mobile.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.JobsG
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.models.nightchat.NightChatState
import ru.jaltanor.mobile.ui.adapters.nightchat.list.NightChatBehaviorItem
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkSearchFragment
import stubserver.StubServer

/** J67: a search in the dark chat puts the user in a room of the server and joins it on the chat socket. */
@RunWith(RobolectricTestRunner::class)
class NightChatDarkSearchTest {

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
    fun searchJoinsTheRoomTheServerFound() {
        JobsG.signIn(1001)

        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            NightChatStartActivity::class.java, NightChatStartActivity.intent(app, NightChatBehaviorItem.Dark)
        ).setup().get()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<NightChatDarkSearchFragment>().single()
        search.requireView().findViewById<android.view.View>(R.id.btnStartSearch).performClick()

        val manager = search.nightChatBartManager
        assertTrue(AppHost.settleUntil { manager.state == NightChatState.InChat })
        assertEquals(100L, manager.roomId)
    }
}
