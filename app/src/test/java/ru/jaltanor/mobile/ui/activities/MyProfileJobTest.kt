package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.fragments.profile.MyProfileFullFragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.utils.DateTime
import stubserver.StubServer

/**
 * A VIP user's own profile, opened from the main screen's menu, shows the name and the VIP's
 * end; a profile shows the likes the user got in the feed, the points box's coins and the friends,
 * as the server counts them.
 */
@RunWith(RobolectricTestRunner::class)
class MyProfileJobTest : ServerTest() {

    @Test
    fun vipProfileShowsTheNameAndTheVipEnd() {
        val main = AppHost.mainScreen(1002) // boris, VIP until his seed's vip_end
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        val profile = main.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fragmentContainer }
        assertEquals(MyProfileFullFragment::class.java, profile.javaClass)
        val name = profile.requireView().findViewById<TextView>(R.id.tvName)

        AppHost.await({ name.text }) { name.text.toString().trim() == "Boris" }
        val vipEnd = StubServer.shared().store().user(1002).json["vip_end"].asLong
        val date = profile.requireView().findViewById<TextView>(R.id.tvDate)
        assertEquals(main.getString(R.string.myprofile_status_vip_before_format, DateTime.formatSecondsToDate(vipEnd)), date.text.toString())
    }

    @Test
    fun profileShowsTheServersCounts() {
        MeetingsJobs.swipeAs(1002, 1001, "like")
        val main = AppHost.mainScreen(1001) // anna: 150 coins, one friend (vera)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        val profile = main.findViewById<RecyclerView>(R.id.rvProfile)
        /** The text of the block's view [id], the profile scrolled down to it. */
        fun shown(id: Int): String? {
            var found: String? = null
            AppHost.await({ AppHost.texts(main) }) {
                found = AppHost.shown(main.window.decorView).filterIsInstance<TextView>().firstOrNull { it.id == id }?.text?.toString()
                found != null || false.also { profile.scrollBy(0, 50) }
            }
            return found
        }
        assertEquals("1", shown(R.id.tvLikes))
        assertEquals("150", shown(R.id.tvCoins))
        assertEquals("1", shown(R.id.tvFriends))
    }
}
