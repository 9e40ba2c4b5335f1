package ru.jaltanor.mobile.ui.activities.main

import android.view.View
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.ui.fragments.MessengerWebFragment
import ru.jaltanor.mobile.ui.fragments.OtherFragment
import ru.jaltanor.mobile.ui.fragments.RatingFragment
import ru.jaltanor.mobile.ui.fragments.store.StoreTabsFragment
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer

/** The main screen (J3): each bottom tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivity3TabsTest {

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
    fun eachBottomTabOpensItsScreen() {
        AppHost.signIn(1001)
        // the way the app gets there: the launcher loads the config, then starts the main screen
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        AppHost.settle()
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity3::class.java.name, main.component!!.className)
        val activity = Robolectric.buildActivity(MainActivity3::class.java, main).setup().get()
        AppHost.settle()
        fun shownScreen(): Class<out Fragment> = activity.supportFragmentManager.fragments.single { it.isVisible }.javaClass

        assertEquals(Meeting2Fragment::class.java, shownScreen())
        val tabs = linkedMapOf(
            FsBottomNavigationTab.PhotoContest to RatingFragment::class.java,
            FsBottomNavigationTab.Messages to MessengerWebFragment::class.java,
            FsBottomNavigationTab.Store to StoreTabsFragment::class.java,
            FsBottomNavigationTab.Meetings to Meeting2Fragment::class.java,
        )
        for ((tab, screen) in tabs) {
            (activity.bnvTabs.getTabView(tab) as View).performClick()
            AppHost.settle(500)
            assertEquals(tab.toString(), screen, shownScreen())
        }
        // the last tab opens a menu; its item opens the other screens' list
        activity.selectTab(FsBottomNavigationTab.Menu.Other)
        AppHost.settle(500)
        assertEquals(OtherFragment::class.java, shownScreen())
    }
}
