/*
 * Checks the tasks screen against the stub server's seeded tasks section, which each test edits
 * before the app starts to set up its case. Screens are opened either through the main screen's
 * Other menu, which needs tasks_config in the config, or through the tasks link. Rewards are found
 * as shown TasksRewardView rows in on-screen order. rewardButton reads a row's action button, and
 * activate taps it, waits for TasksFragment's activate-reward dialog and taps that dialog's
 * activate button. Results are polled with settleUntil because they arrive after server calls.
 */
package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.configManager
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.dialogs.tasks.TasksActivateRewardDialogFragment
import ru.jaltanor.mobile.ui.fragments.tasks.TasksFragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.ui.widgets.tasks.reward.TasksRewardView
import ru.jaltanor.mobile.utils.Deeplinks
import stubserver.StubServer

/**
 * The tasks (the main screen's menu entry, or the /main/tasks link) show the rewards; a ready
 * one, activated, comes back received; a VIP one makes the app VIP.
 */
@RunWith(RobolectricTestRunner::class)
class TasksActivityTest : ServerTest() {

    @Test
    fun activatingAReadyRewardReceivesIt() {
        // the config names the tasks: the main screen's menu has their entry
        StubServer.shared().store().section("config").asJsonObject.add("tasks_config", JsonObject())
        // The store is edited before the main screen starts, so the first config the app receives
        // already carries tasks_config.
        val activity = AppHost.mainScreen(1001)
        AppHost.menu(activity, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Tasks)

        // Waits for both the first reward's button and a task title, so rewards and tasks are
        // bound before the button's text is read.
        val listed = AppHost.settleUntil { rewardButton(activity, 0) != null && AppHost.texts(activity).contains("Upload a photo") }
        assertTrue(PromoJobs.describe(activity), listed)
        // The seeded first reward starts ready to get.
        assertEquals(activity.getString(R.string.tasks_reward_state_readyToGet), rewardButton(activity, 0)!!.text.toString())

        activate(activity, 0)

        val rewarded = activity.getString(R.string.tasks_reward_state_rewarded)
        // rewardButton runs again on each poll instead of holding the old view, so the check reads
        // whatever view shows the first reward after the activation.
        assertTrue(AppHost.settleUntil { rewardButton(activity, 0)?.text.toString() == rewarded })
    }

    @Test
    fun aVipRewardMakesTheAppVip() {
        // the VIP reward (the second) is ready too
        StubServer.shared().store().section("tasks").asJsonObject.getAsJsonArray("rewards")[1].asJsonObject.addProperty("status", 2)
        // The status edit on rewards[1] must precede launch, so the tasks the server returns
        // already have the second reward ready.
        AppHost.launch(1001)
        val configManager = PromoJobs.configManager()
        // Guards the premise: user 1001 starts without VIP, so VIP later can only come from the
        // activation.
        assertFalse(configManager.config!!.isIs_vip)
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_MAIN_TASKS)
        val activity = AppHost.open(TasksActivity::class.java)
        // Index 1 matches the store's rewards[1], because rows are taken in shown order.
        assertTrue(AppHost.settleUntil { rewardButton(activity, 1) != null })

        activate(activity, 1)

        // Polls the same configManager until its config reports VIP.
        assertTrue(AppHost.settleUntil { configManager.config?.isIs_vip == true })
    }

    @Test
    fun lockedTasksShowTheirOwnTitles() {
        // both tasks wait for a photo: each locked row still shows its own task
        val tasks = StubServer.shared().store().section("tasks").asJsonObject.getAsJsonArray("tasks")
        // Adds a no_photo lock to every task in the store, so no listed task is unlocked.
        tasks.forEach { it.asJsonObject.getAsJsonArray("locks").add(JsonObject().apply { addProperty("type", "no_photo"); addProperty("text", "Upload a photo first") }) }
        AppHost.launch(1001)
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_MAIN_TASKS)
        val activity = AppHost.open(TasksActivity::class.java)

        val listed = AppHost.settleUntil { AppHost.texts(activity).contains("Like 10 people") }
        assertTrue(PromoJobs.describe(activity), listed)
        // The other task's title still shows beside the first, so locked rows keep their own
        // titles.
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("Upload a photo"))
    }

    @Test
    fun aRoundWithoutRewardsShowsTheCompletedBlock() {
        // Replaces the rewards with an empty array: a round with nothing to give.
        StubServer.shared().store().section("tasks").asJsonObject.add("rewards", JsonArray())
        AppHost.launch(1001)
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_MAIN_TASKS)
        val activity = AppHost.open(TasksActivity::class.java)

        // The completed block has to be shown, not just present in the layout; describe supplies
        // the failure message.
        assertTrue(PromoJobs.describe(activity), AppHost.settleUntil { activity.findViewById<View>(R.id.llRewardsCompleted).isShown })
    }

    /**
     * Returns null while fewer than index + 1 reward rows are shown. For example, index 1 with one
     * row shown gives null, and callers poll on that.
     */
    private fun rewardButton(activity: FragmentActivity, index: Int): MaterialButton? = AppHost.shown(activity.window.decorView)
        .filterIsInstance<TasksRewardView>().getOrNull(index)?.findViewById(R.id.btnRewardAction)

    /** Taps the reward and, in the dialog that opens, its activate button. */
    private fun activate(activity: FragmentActivity, index: Int) {
        rewardButton(activity, index)!!.performClick()
        // single() fails unless the screen hosts exactly one TasksFragment.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TasksFragment>().single()
        // The dialog appears as a child of TasksFragment some time after the click. The wait's
        // result isn't checked, so a missing dialog shows up as single()'s failure on the next
        // line.
        AppHost.settleUntil { fragment.childFragmentManager.fragments.any { it is TasksActivateRewardDialogFragment } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<TasksActivateRewardDialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.btnActivate).performClick()
    }
}
