package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import stubserver.StubServer

/** J45: the own photo viewer opens at the chosen photo; its like button likes it on the server, and its menu deletes it there. */
@RunWith(RobolectricTestRunner::class)
class PhotoViewerJobTest : ServerTest() {

    /** The viewer at Anna's second photo, once it shows. */
    private fun viewer(): ProfilePhotoViewerV2Activity {
        val intent = ProfilePhotoViewerV2Activity.newIntent(RuntimeEnvironment.getApplication(), "1001", 10012L, null, "test")
        val activity = Robolectric.buildActivity(ProfilePhotoViewerV2Activity::class.java, intent).setup().get()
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
        AppHost.launch(1001)
        val first = viewer()
        assertEquals("0", likes(first))
        shown(first)!!.findViewById<View>(R.id.ibLike).performClick()
        AppHost.await({ likes(first) }) { likes(first) == "1" }
        // the photo opened again shows the like the server counted
        first.finish()
        val activity = viewer()
        assertEquals("1", likes(activity))

        activity.findViewById<android.view.View>(R.id.btnMenu).performClick()
        // the menu is a popup window of its own
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
        windows.mapNotNull { it.findViewById<android.view.View>(R.id.btnDelete) }.single().performClick()

        val photos = StubServer.shared().store().user(1001).json.getAsJsonArray("photos")
        AppHost.settleUntil { photos.size() == 1 }
        assertEquals(10011L, photos[0].asJsonObject["id"].asLong)
    }
}
