package ru.jaltanor.mobile.ui.activities.nightchat

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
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
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkSearchFragment
import stubserver.StubServer

/** J66: the night chat launcher lets a man choose the chat; the dark one opens its search. */
@RunWith(RobolectricTestRunner::class)
class NightChatStartActivityTest {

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
    fun choosingTheDarkChatOpensItsSearch() {
        JobsG.signIn(1002)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(NightChatStartActivity::class.java, NightChatStartActivity.intent(app)).setup().get()
        assertTrue(AppHost.settleUntil { AppHost.shown(activity.window.decorView).any { it.id == R.id.btnGo } })

        AppHost.shown(activity.window.decorView).first { it.id == R.id.btnGo }.performClick()
        AppHost.settleUntil { activity.supportFragmentManager.fragments.any { it is NightChatDarkSearchFragment } }

        assertTrue(activity.supportFragmentManager.fragments.any { it is NightChatDarkSearchFragment && it.isAdded })
        assertEquals(activity.getString(R.string.night_chat_title_dark), activity.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
    }
}
