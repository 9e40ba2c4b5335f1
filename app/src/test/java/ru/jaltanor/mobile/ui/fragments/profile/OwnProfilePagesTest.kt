/*
 * Checks that two parts of user 1001's own profile open web pages on the stub server. The test
 * opens the main screen, goes to the profile through the Other menu and finds the list of profile
 * blocks. shown scrolls through the positions until a view with the given id is shown, and tap
 * retries that search until it finds one. page reads the URL extra of the started
 * ProfileWebViewActivity, which must begin with the stub server's base URL and the unifeed rating
 * path.
 */
package ru.jaltanor.mobile.ui.fragments.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.ProfilePhotoViewerV2Activity
import ru.jaltanor.mobile.ui.activities.ProfileWebViewActivity
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer

/**
 * The own profile's friends block and its photo's comments open the site's pages on the
 * app's target (here the server on this machine, host and port).
 */
@RunWith(RobolectricTestRunner::class)
class OwnProfilePagesTest : ServerTest() {

    /**
     * The !! fails the test if the started intent carries no URL extra.
     */
    private fun page(): String = AppHost.started(ProfileWebViewActivity::class.java).getStringExtra(ProfileWebViewActivity.EXTRA_URL)!!

    @Test
    fun theFriendsBlockAndAPhotosCommentsOpenTheSitesPagesOnTheTarget() {
        val main = AppHost.mainScreen(1001)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        val blocks = main.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fragmentContainer }
            .requireView().findViewById<RecyclerView>(R.id.rvProfile)
        // the user scrolls down the profile to the block
        fun shown(id: Int): View? = (0 until (blocks.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            blocks.scrollToPosition(position)
            AppHost.settle(50)
            AppHost.shown(blocks).firstOrNull { it.id == id }
        }
        fun tap(id: Int) {
            var view: View? = null
            AppHost.await({ blocks.adapter?.itemCount }) { view = shown(id); view != null }
            view!!.performClick()
        }

        val site = StubServer.shared().baseUrl() + "unifeed/rating/extend?data="

        tap(R.id.clFriends)
        assertTrue(page().startsWith(site))

        tap(R.id.ivPhoto)
        val viewer = AppHost.open(ProfilePhotoViewerV2Activity::class.java)
        val pager = viewer.findViewById<ViewPager2>(R.id.vpProfilePhotoViewer)
        // The first child of ViewPager2 is its internal RecyclerView; the holder at the current
        // page carries the comments view, and it is null until that page is bound.
        fun comments() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.findViewById<View>(R.id.tvComments)
        AppHost.await({ pager.adapter?.itemCount }) { comments() != null }
        comments()!!.performClick()
        assertTrue(page().startsWith(site))
    }
}
