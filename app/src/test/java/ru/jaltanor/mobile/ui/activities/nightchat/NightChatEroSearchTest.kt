package ru.jaltanor.mobile.ui.activities.nightchat

import ru.jaltanor.mobile.AppHost
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.JobsG
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroChatActivity
import ru.jaltanor.mobile.ui.adapters.nightchat.list.NightChatBehaviorItem
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroSearchFragment
import stubserver.StubServer

/** J68: the first search of the bot chat starts a conversation with the server's next bot and opens it. */
@RunWith(RobolectricTestRunner::class)
class NightChatEroSearchTest {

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
    fun firstSearchOpensTheChatWithTheNextBot() {
        JobsG.signIn(1002)

        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            NightChatStartActivity::class.java, NightChatStartActivity.intent(app, NightChatBehaviorItem.Ero)
        ).setup().get()
        val search = activity.supportFragmentManager.fragments.filterIsInstance<NightChatEroSearchFragment>().single()
        val start = search.requireView().findViewById<View>(R.id.btnStartSearch)
        assertTrue(AppHost.settleUntil { start.isShown && start.isEnabled })

        start.performClick()

        assertTrue(AppHost.settleUntil { shadowOf(activity).peekNextStartedActivity() != null })
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(NightChatEroChatActivity::class.java.name, chat.component!!.className)
        assertEquals(501L, chat.getLongExtra(NightChatEroChatActivity.EXTRA_BOT_ID, -1))
    }
}
