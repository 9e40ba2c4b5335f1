/*
 * Runs the advent calendar for user 1001 against the stub server's seeded days. openCalendar
 * follows the calendar link, taps past the splash's continue button when there is one, and waits
 * for the AdventCalendarFragment, returning it with its activity. action finds the shown action
 * button in the calendar's card. The first test goes from the calendar to the feed and back to a
 * newly opened calendar, checking the progress, the posted like, the reward dialog and the
 * balance. The second opens the first day row's missed card, its missed-rewards dialog and then
 * its VIP paywall.
 */
package ru.jaltanor.mobile.ui.activities.advent

import ru.jaltanor.mobile.AppHost
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.rowTexts
import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.dialogs.advent.AdventDailyRewardsDialog
import ru.jaltanor.mobile.ui.dialogs.advent.AdventMissedRewardsDialog
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarFragment
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment
import ru.jaltanor.mobile.utils.Deeplinks
import stubserver.StubServer

/**
 * The /adventCalendar link opens the calendar; past its splash, today's unfinished task
 * ("Like 3 people", 2 done) shows with its icon and leads to the meetings feed; the like given
 * there finishes it, and the calendar then gives its reward: the rewards dialog shows it and the
 * coins reach the balance.
 */
@RunWith(RobolectricTestRunner::class)
class AdventCalendarActivityTest : ServerTest() {

    /**
     * The application is taken once and used both for the started-activity queue and for string
     * lookups.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun openCalendar(): Pair<AdventCalendarActivity, AdventCalendarFragment> {
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_ADVENT_CALENDAR)
        val activity = AppHost.open(AdventCalendarActivity::class.java)
        // The safe call makes this a no-op when the layout has no continue button.
        activity.findViewById<View>(R.id.mbContinue)?.performClick()
        AppHost.settleUntil { activity.supportFragmentManager.fragments.any { it is AdventCalendarFragment } }
        // single() requires exactly one calendar fragment.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<AdventCalendarFragment>().single()
    }

    /**
     * Only shown views count, so a hidden button reads as null and callers can poll on it.
     */
    private fun action(calendar: AdventCalendarFragment): View? =
        AppHost.shown(calendar.requireView().findViewById(R.id.adventCard)).firstOrNull { it.id == R.id.mbAction }

    @Test
    fun todaysTaskIsDoneInTheFeedAndGivesItsReward() {
        AppHost.launch(1001)
        val (activity, calendar) = openCalendar()
        // Waits for the action button and the progress 2/3: two of the task's three likes already
        // done.
        assertTrue(PromoJobs.describe(activity), AppHost.settleUntil { action(calendar) != null && AppHost.texts(calendar.requireView()).contains("2/3") })

        // the unfinished task leads to the feed, where a like finishes it
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The queue was drained just before, so the next start read is the one this click made.
        action(calendar)!!.performClick()
        val feedLink = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity3::class.java.name, feedLink.component!!.className)
        val main = Robolectric.buildActivity(MainActivity3::class.java, feedLink).setup().get()
        var feed: Meeting2Fragment? = null
        // The feed fragment is captured inside the poll, and the wait ends only when its list
        // holds a user card to swipe.
        AppHost.await({ main.supportFragmentManager.fragments }) {
            feed = main.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().firstOrNull()
            feed?.meetingsList?.any { it is CardUser } == true
        }
        feed!!.binding.cardStackView.swipe()
        // The swipe counts as a like: the body posted to mobileMeeting.postEvent must carry type
        // like.
        assertTrue(AppHost.request("mobileMeeting.postEvent").body.clone().readUtf8().contains("\"type\":\"like\""))

        // back in the calendar the task is done: its button gives the day's reward
        val (again, done) = openCalendar()
        // The calendar is opened anew, not reused. The wait ends once 2/3 is gone, meaning the
        // server now counts the task as done.
        assertTrue(PromoJobs.describe(again), AppHost.settleUntil { action(done) != null && !AppHost.texts(done.requireView()).contains("2/3") })
        action(done)!!.performClick()
        // Waits for the dialog's view as well as the fragment, since its texts are read next.
        assertTrue(AppHost.settleUntil { done.childFragmentManager.fragments.any { it is AdventDailyRewardsDialog && it.view != null } })
        val dialog = done.childFragmentManager.fragments.filterIsInstance<AdventDailyRewardsDialog>().single()
        assertTrue(AppHost.settleUntil { AppHost.texts(dialog.requireView()).contains("20 coins") })
        // With the 20 coins shown, 60 is the store's balance of 40 for user 1001 plus this reward.
        assertEquals(60, StubServer.shared().store().user(1001).json.get("balance").asInt)
    }

    /** Yesterday, missed: its card lists the missed rewards, whose VIP button opens the calendar's paywall listing the rewards to come. */
    @Test
    fun aMissedDayListsItsRewardsAndOffersVip() {
        AppHost.launch(1001)
        val (_, calendar) = openCalendar()
        val days = calendar.requireView().findViewById<RecyclerView>(R.id.rvCalendarList)
        AppHost.await({ PromoJobs.describe(calendar.requireActivity()) }) { AppHost.rows(days).isNotEmpty() }
        // Relies on the seeded first day row being the missed day.
        AppHost.rows(days).first().performClick()
        val missed = app.getString(R.string.bindings_advent_missed)
        // The missed label comes from the app's resources, so it is compared in the screen's
        // language.
        assertTrue(AppHost.settleUntil { action(calendar) != null && missed in AppHost.texts(calendar.requireView()) })
        action(calendar)!!.performClick()
        assertTrue(AppHost.settleUntil { calendar.childFragmentManager.fragments.any { it is AdventMissedRewardsDialog && it.view != null } })
        val dialog = calendar.childFragmentManager.fragments.filterIsInstance<AdventMissedRewardsDialog>().single().requireView()
        // Waits until the dialog's rewards list, read row by row, has a 10 coins row.
        AppHost.await({ AppHost.texts(dialog) }) { "10 coins" in PromoJobs.rowTexts(dialog.findViewById(R.id.rvRewards)) }
        assertTrue(AppHost.texts(dialog).contains(app.getString(R.string.advent_missed_rewards_title)))

        // The VIP button must lead to VipMorphActivity, whose own rewards list comes to show 100
        // views.
        dialog.findViewById<View>(R.id.btnVip).performClick()
        val vip = AppHost.open(VipMorphActivity::class.java)
        AppHost.await({ PromoJobs.describe(vip) }) { vip.findViewById<RecyclerView>(R.id.rvRewards)?.let { "100 views" in PromoJobs.rowTexts(it) } == true }
    }
}
