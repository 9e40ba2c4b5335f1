/*
 * Drives the night chat launcher against the stub server. The simple-mode flag goes into the
 * stub's config before the main screen starts, and the messages tab's night chat entry opens the
 * start activity. Its go button must then add the dark search fragment and set the toolbar to the
 * dark chat's title.
 */
package ru.jaltanor.mobile.ui.activities.nightchat

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkSearchFragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer

/**
 * The night chat launcher (the entry on the messages tab's list, in the config's simple mode)
 * lets a man choose the chat; the dark one opens its search.
 */
@RunWith(RobolectricTestRunner::class)
class NightChatStartActivityTest : ServerTest() {

    @Test
    fun choosingTheDarkChatOpensItsSearch() {
        // The flag is written into the stub store's config section before mainScreen runs, so the
        // config the app loads at start already carries it.
        StubServer.shared().store().section("config").asJsonObject.addProperty("is_simple_fs", true)
        val main = AppHost.mainScreen(1002)
        AppHost.tab(main, FsBottomNavigationTab.Messages)
        main.findViewById<android.view.View>(R.id.clNightChat).performClick()
        val activity = AppHost.open(NightChatStartActivity::class.java)
        // settleUntil returns whether its condition came true, so wrapping it in assertTrue fails
        // the test if the go button never shows.
        assertTrue(AppHost.settleUntil { AppHost.shown(activity.window.decorView).any { it.id == R.id.btnGo } })

        AppHost.shown(activity.window.decorView).first { it.id == R.id.btnGo }.performClick()
        // This wait's result is not checked. The assertion below checks again and also requires
        // isAdded, so a fragment that is present but not added still fails.
        AppHost.settleUntil { activity.supportFragmentManager.fragments.any { it is NightChatDarkSearchFragment } }

        assertTrue(activity.supportFragmentManager.fragments.any { it is NightChatDarkSearchFragment && it.isAdded })
        assertEquals(activity.getString(R.string.night_chat_title_dark), activity.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
    }
}
