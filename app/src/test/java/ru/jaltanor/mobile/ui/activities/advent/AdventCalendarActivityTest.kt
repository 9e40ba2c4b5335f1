package ru.jaltanor.mobile.ui.activities.advent

import ru.jaltanor.mobile.AppHost
import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.JobsG
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.dialogs.advent.AdventDailyRewardsDialog
import ru.jaltanor.mobile.ui.fragments.advent.AdventCalendarFragment
import stubserver.StubServer

/** J62: past the splash, today's done task gives its reward: the rewards dialog shows it and the coins reach the balance. */
@RunWith(RobolectricTestRunner::class)
class AdventCalendarActivityTest {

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
    fun todaysDoneTaskGivesItsReward() {
        JobsG.signIn(1001)
        val activity = Robolectric.buildActivity(
            AdventCalendarActivity::class.java, AdventCalendarActivity.intent(RuntimeEnvironment.getApplication(), "test")
        ).setup().get()
        activity.findViewById<View>(R.id.mbContinue).performClick()
        AppHost.settleUntil { activity.supportFragmentManager.fragments.any { it is AdventCalendarFragment } }
        val calendar = activity.supportFragmentManager.fragments.filterIsInstance<AdventCalendarFragment>().single()
        fun action(): View? = JobsG.shown(calendar.requireView().findViewById(R.id.adventCard)).firstOrNull { it.id == R.id.mbAction }
        val drawn = AppHost.settleUntil { action() != null }
        assertTrue(JobsG.describe(activity), drawn)

        action()!!.performClick()

        assertTrue(AppHost.settleUntil { calendar.childFragmentManager.fragments.any { it is AdventDailyRewardsDialog && it.view != null } })
        val dialog = calendar.childFragmentManager.fragments.filterIsInstance<AdventDailyRewardsDialog>().single()
        assertTrue(AppHost.settleUntil { JobsG.texts(dialog.requireView()).contains("20 coins") })
        assertEquals(60, StubServer.shared().store().user(1001).json.get("balance").asInt)
    }
}
