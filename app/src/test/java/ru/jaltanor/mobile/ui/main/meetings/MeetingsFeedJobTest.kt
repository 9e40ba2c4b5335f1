package ru.jaltanor.mobile.ui.main.meetings

import ru.jaltanor.mobile.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import android.view.ViewGroup
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.activities.MatchActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer

/**
 * The meetings feed in the main screen's Meetings tab, with its limit of views a day, and the
 * match screen it opens after a mutual like, whose button opens the chat.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingsFeedJobTest : ServerTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun cardsShowAndARightSwipeOnAMutualLikeOpensTheMatch() {
        MeetingsJobs.swipeAs(1002, 1001, "like")
        val activity = AppHost.mainScreen(1001)
        var fragment: Meeting2Fragment? = null
        AppHost.settleUntil(5000) {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().firstOrNull()
            fragment?.meetingsList?.any { it is CardUser } == true
        }
        assertEquals(listOf("1002", "1004"), fragment!!.meetingsList.filterIsInstance<CardUser>().map { it.id })
        // the rewarded-ad lock shows only once the swipes call for it
        assertFalse(fragment!!.binding.btnRewardLock.isShown)
        // and the view limit's countdown only once the server reports the limit
        assertFalse(fragment!!.binding.tvLimitTime.isShown)

        while (shadowOf(app).nextStartedActivity != null) Unit
        fragment!!.binding.cardStackView.swipe()
        var started: android.content.Intent? = null
        AppHost.settleUntil(5000) {
            started = shadowOf(app).nextStartedActivity
            started != null
        }
        AppHost.request("mobileMeeting.postEvent", "{\"id\":\"1002\",\"type\":\"like\"}")
        assertEquals(MatchActivity::class.java.name, started!!.component!!.className)

        // The match screen's button opens the chat with the matched user
        val match = Robolectric.buildActivity(MatchActivity::class.java, started).setup().get()
        match.findViewById<View>(R.id.btnChat).performClick()
        val chat = shadowOf(match).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("1002", chat.getStringExtra(ChatActivity.EXTRA_CHAT_ID))
        assertTrue(match.isFinishing)
        // ButterKnife takes clicks again once the main looper runs its re-enabling post
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun usedUpViewsShowTheLimitOverlayWithItsTimer() {
        StubServer.shared().store().section("config").asJsonObject.addProperty("meeting_views_limit", 1)
        val feed = MeetingsJobs.feed(AppHost.mainScreen(1001))
        feed.binding.cardStackView.swipe()
        // the feed asks for more cards; the server answers that the day's views are used up
        AppHost.await({ feed.binding.tvLimitTime.text }) { feed.binding.tvLimitTime.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }
        assertEquals(View.VISIBLE, feed.binding.limitOverlay.visibility)
    }

    /** With a like and a superlike waiting, Anna's main screen with the feed's sympathy tutor due (it shows 750 ms later). */
    private fun feedWithItsTutorDue(): ActivityController<MainActivity3> {
        SharedPrefs.getInstance().setMeetingSympathyTutorShown(false)
        MeetingsJobs.swipeAs(1002, 1001, "like")
        MeetingsJobs.swipeAs(1003, 1001, "superlike")
        val main = Robolectric.buildActivity(MainActivity3::class.java, AppHost.launch(1001)).setup()
        AppHost.await({ "no tutor due" }) { SharedPrefs.getInstance().isMeetingSympathyTutorShown() }
        return main
    }

    /** The feed left at once with Back leaves the app running. */
    @Test
    fun aFeedLeftAtOnceDoesNotCrashOnItsSympathyTutor() {
        val main = feedWithItsTutorDue()
        main.get().onBackPressed()
        assertTrue(main.get().isFinishing)
        AppHost.close(main)
        AppHost.settle(1000)
    }

    /** Messages tapped at once shows with no tutor's mask over it (the feed is only hidden). */
    @Test
    fun messagesTappedAtOnceShowWithoutTheFeedsTutor() {
        val main = feedWithItsTutorDue().get()
        AppHost.tab(main, FsBottomNavigationTab.Messages)
        AppHost.settle(1000)
        val root = main.window.decorView as ViewGroup
        assertFalse("a tutor's mask over Messages", (0 until root.childCount).any { root.getChildAt(it).javaClass.simpleName == "HighlightMaskView" })
    }
}
