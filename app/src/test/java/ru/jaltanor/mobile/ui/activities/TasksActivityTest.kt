package ru.jaltanor.mobile.ui.activities

import android.view.View
import com.google.android.material.button.MaterialButton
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
import ru.jaltanor.mobile.ui.dialogs.tasks.TasksActivateRewardDialogFragment
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment
import ru.jaltanor.mobile.ui.widgets.tasks.reward.TasksRewardView
import stubserver.StubServer

/** J61: the tasks screen shows the rewards; a ready one, activated, comes back received. */
@RunWith(RobolectricTestRunner::class)
class TasksActivityTest {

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
    fun activatingAReadyRewardReceivesIt() {
        JobsG.signIn(1001)
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(TasksActivity::class.java, TasksActivity.createIntent(app)).setup().get()
        fun rewardButton(): MaterialButton? = JobsG.shown(activity.window.decorView)
            .filterIsInstance<TasksRewardView>().firstOrNull()?.findViewById(R.id.btnRewardAction)

        val listed = JobsG.settleUntil { rewardButton() != null && JobsG.texts(activity).contains("Upload a photo") }
        assertTrue(JobsG.describe(activity), listed)
        assertEquals(app.getString(R.string.tasks_reward_state_readyToGet), rewardButton()!!.text.toString())

        rewardButton()!!.performClick()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TasksFragment>().single()
        JobsG.settleUntil { fragment.childFragmentManager.fragments.any { it is TasksActivateRewardDialogFragment } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<TasksActivateRewardDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.btnActivate).performClick()

        val rewarded = app.getString(R.string.tasks_reward_state_rewarded)
        assertTrue(JobsG.settleUntil { rewardButton()?.text.toString() == rewarded })
    }
}
