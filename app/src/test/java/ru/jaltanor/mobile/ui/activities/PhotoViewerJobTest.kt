package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer

/** The own photo viewer opens at the photo tapped in the profile; its like button likes it on the server, and its menu deletes it there. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewerJobTest : ServerTest() {

    /** The viewer the second photo of Anna's profile (the main screen's menu) opens, once it shows. */
    private fun viewer(main: MainActivity3): ProfilePhotoViewerV2Activity {
        // the photos block is the profile's second: the user scrolls to it
        val blocks = main.findViewById<RecyclerView>(R.id.rvProfile)
        fun photo() = AppHost.shown(main.window.decorView).firstOrNull { it.id == R.id.ll2 }?.findViewById<View>(R.id.ivPhoto)
        AppHost.await({ AppHost.texts(main) }) { blocks.scrollToPosition(1); photo() != null }
        photo()!!.performClick()
        val activity = AppHost.open(ProfilePhotoViewerV2Activity::class.java)
        val pager = activity.findViewById<ViewPager2>(R.id.vpProfilePhotoViewer)
        AppHost.await({ "${pager.adapter?.itemCount} photos, at ${pager.currentItem}" }) { (pager.adapter?.itemCount ?: 0) == 2 && pager.currentItem == 1 && shown(activity) != null }
        return activity
    }

    /** The page of the photo shown. */
    private fun shown(activity: ProfilePhotoViewerV2Activity): View? {
        val pager = activity.findViewById<ViewPager2>(R.id.vpProfilePhotoViewer)
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView
    }

    private fun likes(activity: ProfilePhotoViewerV2Activity) = shown(activity)!!.findViewById<TextView>(R.id.tvLikes).text.toString()

    @Test
    fun aLikeCountsAndDeletingTheShownPhotoRemovesItOnTheServer() {
        val main = AppHost.mainScreen(1001)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        val first = viewer(main)
        assertEquals("0", likes(first))
        shown(first)!!.findViewById<View>(R.id.ibLike).performClick()
        AppHost.await({ likes(first) }) { likes(first) == "1" }
        // the photo opened again shows the like the server counted
        first.finish()
        val activity = viewer(main)
        assertEquals("1", likes(activity))

        activity.findViewById<android.view.View>(R.id.btnMenu).performClick()
        // the menu is a popup window of its own
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        windows.mapNotNull { it.findViewById<android.view.View>(R.id.btnDelete) }.single().performClick()

        val photos = StubServer.shared().store().user(1001).json.getAsJsonArray("photos")
        AppHost.settleUntil { photos.size() == 1 }
        assertEquals(10011L, photos[0].asJsonObject["id"].asLong)
    }

    /** At a phone's size the profile's avatar opens the photo grid, whose list fills the screen below its toolbar with the photos. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theAvatarOpensTheGridWithThePhotos() {
        val main = AppHost.mainScreen(1001)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        AppHost.await({ AppHost.texts(main) }) { main.findViewById<View>(R.id.ivAvatar)?.isShown == true }
        main.findViewById<View>(R.id.ivAvatar).performClick()
        val grid = AppHost.open(PhotosGridV2Activity::class.java)
        val list = grid.findViewById<RecyclerView>(R.id.rvPhotos)
        fun photos() = AppHost.shown(list).filter { it.id == R.id.ivImage }
        AppHost.await({ "list ${list.height}px high, ${photos().size} photos" }) { photos().size == 2 }
        assertTrue(list.getGlobalVisibleRect(android.graphics.Rect()))
        assertTrue(photos().all { it.height > 0 && it.getGlobalVisibleRect(android.graphics.Rect()) })
    }
}
