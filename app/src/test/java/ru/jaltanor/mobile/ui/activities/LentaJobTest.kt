package ru.jaltanor.mobile.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment
import stubserver.StubServer

/**
 * A VIP's free lenta submit shows in the feed's lenta strip; its button opens the submit
 * screen, where the free submit with an interest puts the user into the lenta, which the feed
 * then shows.
 */
@RunWith(RobolectricTestRunner::class)
class LentaJobTest : ServerTest() {

    @Test
    fun aVipPutsHimselfIntoTheLentaFromTheFeed() {
        val controller = MeetingsJobs.mainScreenController(1002)
        val main = controller.get()
        var feed: Meeting2Fragment? = null
        AppHost.await({ AppHost.texts(main) }) {
            feed = main.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().firstOrNull()
            feed?.binding?.rlLentaSubmitReady?.isShown == true
        }

        while (shadowOf(main).nextStartedActivity != null) Unit
        feed!!.binding.llLentaSubmit.performClick()
        val request = shadowOf(main).nextStartedActivity
        controller.pause().stop()
        val submit = Robolectric.buildActivity(LentaSubmitActivity::class.java, request).setup().get()
        AppHost.await({ AppHost.texts(submit) }) { submit.findViewById<View>(R.id.btnFreeSubmits).isShown }
        submit.findViewById<View>(R.id.btnFreeSubmits).performClick()
        AppHost.settle(300)
        submit.findViewById<View>(R.id.interest_2).performClick()

        val sent = AppHost.request("mobileMeeting.lentaSubmit?").path!!
        assertTrue(sent, sent.contains("interest_id=2") && sent.contains("premium=false"))
        AppHost.await({ "submit screen still open; toast" }) { submit.isFinishing }
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(submit).resultIntent ?: Intent())
        controller.restart().resume()
        AppHost.await({ feed!!.binding.rvLenta.adapter!!.itemCount }) { feed!!.binding.rvLenta.adapter!!.itemCount == 1 }
    }

    /**
     * The lenta screen, opened from the feed, refreshes itself while it is shown: the refresh stops
     * when the user leaves it and starts again on return, and a first answer that comes after the
     * user left starts none.
     */
    @Test
    fun theLentaScreenRefreshesOnlyWhileItIsShown() {
        val main = MeetingsJobs.mainScreenController(1001).get()
        var feed: Meeting2Fragment? = null
        AppHost.await({ AppHost.texts(main) }) {
            feed = main.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().firstOrNull()
            feed?.binding?.llLentaSubmit?.isShown == true
        }
        while (shadowOf(main).nextStartedActivity != null) Unit
        feed!!.binding.llLentaSubmit.performClick()
        val request = shadowOf(main).nextStartedActivity

        // the server answers only once the test lets go of its store: after the user left
        val left = synchronized(StubServer.shared().store()) {
            Robolectric.buildActivity(LentaActivity::class.java, request).setup().pause()
        }
        AppHost.await({ "no lenta" }) { left.get().findViewById<View>(R.id.rvLenta).visibility == View.VISIBLE }
        assertNull(refreshTimer(left.get()))
        left.stop().destroy()

        val lenta = Robolectric.buildActivity(LentaActivity::class.java, request).setup()
        AppHost.await({ "no refresh" }) { refreshTimer(lenta.get()) != null }
        lenta.pause()
        assertNull(refreshTimer(lenta.get()))
        lenta.resume()
        AppHost.await({ "no refresh after coming back" }) { refreshTimer(lenta.get()) != null }
        lenta.pause().stop().destroy()
    }

    private fun refreshTimer(screen: LentaActivity): Any? =
        LentaActivity::class.java.getDeclaredField("lentaRefreshTimer").apply { isAccessible = true }.get(screen)
}
