/*
 * Opens another user's profile screen against the stub server and checks what it shows. Two tests
 * start as user 1001 and open Boris's profile, one built from newIntent and one through
 * AppHost.profile; the third opens Anna's profile as Boris by tapping the feed's top card.
 */
package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest

/** Another user's profile (the new profile screen) shows what the server holds of that user. */
@RunWith(RobolectricTestRunner::class)
class OtherUserProfileJobTest : ServerTest() {

    @Test
    fun profileShowsTheUsersName() {
        // Starts as user 1001 before the screen is built, so it loads 1002 for that user.
        AppHost.launch(1001)
        val intent = ProfileNewActivity.newIntent(RuntimeEnvironment.getApplication(), "1002", "test")
        val activity = Robolectric.buildActivity(ProfileNewActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.tvName)

        AppHost.await({ name.text }) { name.text.toString() == "Boris" }
    }

    /** Anna dislikes Boris from his avatar: the server takes it, and the like button stays. */
    @Test
    fun aDislikeLeavesTheLikeButton() {
        AppHost.launch(1001)
        val activity = AppHost.profile(1002, "Boris")
        val like = activity.findViewById<View>(R.id.btnLike)
        assertTrue(like.isEnabled)

        // Exactly one attached block row must hold the dislike button; single() throws on none or
        // several.
        AppHost.rows(activity.findViewById<RecyclerView>(R.id.rvBlocks)).mapNotNull { it.findViewById<View>(R.id.ibDislike) }.single().performClick()
        AppHost.request("mobileMeeting.postEvent", "dislike")
        AppHost.settle()
        // The like button is checked enabled both before the dislike and after its request has
        // settled.
        assertTrue(like.isEnabled)
    }

    /** Boris opens Anna from his feed: her avatar, then her other photo alone. */
    @Test
    fun aProfileWithTwoPhotosOpensFromTheFeed() {
        val main = AppHost.mainScreen(1002)
        MeetingsJobs.feed(main).cardManager.topView.findViewById<View>(R.id.clBottomBar).performClick()
        val profile = AppHost.open(ProfileNewActivity::class.java)
        val name = profile.findViewById<TextView>(R.id.tvName)
        AppHost.await({ name.text }) { name.text.toString() == "Anna" }
        // Counts only attached rows that contain ivPhoto; other blocks are skipped, and a photo
        // row scrolled off screen would not be counted.
        val photos = AppHost.rows(profile.findViewById<RecyclerView>(R.id.rvBlocks)).filter { it.findViewById<View>(R.id.ivPhoto) != null }
        assertEquals(1, photos.size)
    }
}
