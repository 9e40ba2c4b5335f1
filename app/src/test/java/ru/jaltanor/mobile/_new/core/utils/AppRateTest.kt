/*
 * Drives one rating flow end to end. User 1002 likes 1001 before sign-in, the main screen is
 * launched twice, and a swipe starts the match screen, whose close result goes back to the main
 * screen. The rating dialog then appears among the meetings fragment's child fragments. rates()
 * reads what the server recorded.
 */
package ru.jaltanor.mobile._new.core.utils

import android.content.Intent
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.AppRateBottomDialog
import ru.jaltanor.mobile.ui.activities.MatchActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment
import stubserver.StubServer
import stubserver.handlers.AppRateHandler

/**
 * From the app's second launch on, the meetings screen asks for a rating when the user comes
 * back from a match; the stars given reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class AppRateTest : ServerTest() {

    private fun rates(): List<IntArray> {
        val rates = StubServer.shared().store().state(AppRateHandler.RATES) { AppRateHandler.Rates() }
        // The copy is taken while holding the Rates object's monitor, so the caller gets a
        // snapshot even if server threads add to the list.
        synchronized(rates) { return rates.rates.toList() }
    }

    @Test
    fun aMatchOnTheSecondLaunchAsksForTheRatingWhoseStarsReachTheServer() {
        MeetingsJobs.swipeAs(1002, 1001, "like")
        AppHost.signIn(1001)
        AppHost.close(AppHost.launch()) // the first launch: no rating is asked before the second
        val main = AppHost.launch()
        val activity = main.get() as MainActivity3
        val meetings = activity.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().single()
        AppHost.await({ meetings.meetingsList }) { meetings.meetingsList.isNotEmpty() }

        // a right swipe on Boris, who liked Anna, opens the match; the user closes it
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains the intents started before the swipe, so the next nextStartedActivity can only be
        // one the swipe starts; count() forces the lazy sequence.
        generateSequence { app.nextStartedActivity }.count()
        meetings.binding.cardStackView.swipe()
        lateinit var started: Intent
        // Polls until an activity is started, keeping its intent both for the checks and for
        // building MatchActivity below.
        AppHost.await({ "no match screen" }) { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(MatchActivity::class.java.name, started.component!!.className)
        val match = Robolectric.buildActivity(MatchActivity::class.java, started).setup()
        match.get().findViewById<android.view.View>(R.id.btnClose).performClick()
        // Hands the match screen's result code and data to the main activity as the result of the
        // started intent, which is how the return from the match reaches the meetings screen.
        shadowOf(activity).receiveResult(started, shadowOf(match.get()).resultCode, shadowOf(match.get()).resultIntent)
        match.close()

        // Looked up again on each poll, because the dialog fragment under the tag appRate exists
        // only after the return from the match.
        val dialog = { meetings.childFragmentManager.findFragmentByTag("appRate") as AppRateBottomDialog? }
        AppHost.await({ meetings.childFragmentManager.fragments }) { dialog()?.dialog?.isShowing == true }
        val view = dialog()!!.dialog!!.window!!.decorView
        view.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        view.findViewById<Button>(R.id.btnDefaultAction).performClick()

        assertEquals(activity.getString(R.string.app_rate_rated_title_good), view.findViewById<TextView>(R.id.tvRatedTitle).text.toString())
        AppHost.await({ rates().map { it.toList() } }) { rates().isNotEmpty() }
        // Index 1 of a recorded entry holds the stars, and 5 matches the rating set on the bar
        // above.
        assertEquals(5, rates().single()[1])
        AppHost.close(main)
    }
}
