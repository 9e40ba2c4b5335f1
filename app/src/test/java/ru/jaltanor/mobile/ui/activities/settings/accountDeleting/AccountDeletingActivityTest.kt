/*
 * Drives account deletion end to end against the stub server: the test walks from user 1001's
 * main-screen profile through settings to the deleting screen, picks a reason in the questions
 * fragment, confirms in the bottom sheet, then checks the user record in the stub store. It then
 * goes to the launcher, opens the recovery screen, checks that the day count agrees with its
 * plural label, and restores. Each step waits with AppHost.settle or settleUntil because screens
 * and server answers arrive asynchronously. The recursive find looks through nested fragment
 * managers, so the questions fragment and sheet are found wherever they are hosted.
 */
package ru.jaltanor.mobile.ui.activities.settings.accountDeleting

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.SettingsActivity
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.ui.dialogs.settings.accountDeleting.delete.AccountDeletingBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.settings.accountDeleting.AccountDeletingQuestionsFragment
import stubserver.StubServer

/**
 * Deleting the account (from the settings of the main screen's profile) with a reason marks it for deletion on the server; the next start
 * opens the recovery screen with the time left, and restoring lifts the mark.
 */
@RunWith(RobolectricTestRunner::class)
class AccountDeletingActivityTest : ServerTest() {

    /**
     * A getter rather than a stored value, so each read fetches the record from the stub store
     * again and the polls below see its current state.
     */
    private val anna get() = StubServer.shared().store().user(1001)

    @Test
    fun deleteThenRecoverOnTheNextStart() {
        // the main screen's menu: my profile, its settings button, the settings' delete entry
        val main = AppHost.mainScreen(1001)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        // The settings button shows only once the profile has loaded; the first lambda supplies
        // the screen's texts to report if the wait fails.
        AppHost.await({ AppHost.texts(main) }) { main.findViewById<View>(R.id.ibSettings)?.isShown == true }
        main.findViewById<View>(R.id.ibSettings).performClick()
        val settings = AppHost.open(SettingsActivity::class.java)
        AppHost.await({ AppHost.texts(settings) }) { settings.findViewById<View>(R.id.tvDeleteAccount)?.isShown == true }
        settings.findViewById<View>(R.id.tvDeleteAccount).performClick()
        val activity = AppHost.open(AccountDeletingActivity::class.java)
        // A fixed 2500 ms settle lets the deleting screen finish starting before its button is
        // tapped.
        AppHost.settle(2500)
        activity.findViewById<TextView>(R.id.btnDeleteAccount).performClick()
        // The questions fragment is added only after the tap, so the lookup polls for up to 5000
        // ms instead of expecting it at once.
        AppHost.settleUntil(5000) { find<AccountDeletingQuestionsFragment>(activity.supportFragmentManager) != null }
        val questions = find<AccountDeletingQuestionsFragment>(activity.supportFragmentManager)!!.requireView()
        // The second answer is the reason the server then stores as MoreProfiles, checked below.
        questions.findViewById<TextView>(R.id.rbQuestion2).performClick()
        questions.findViewById<TextView>(R.id.btnDeleteAccount).performClick()
        AppHost.settleUntil(5000) { find<AccountDeletingBottomSheetDialogFragment>(activity.supportFragmentManager) != null }
        find<AccountDeletingBottomSheetDialogFragment>(activity.supportFragmentManager)!!
            .requireView().findViewById<TextView>(R.id.btnDelete).performClick()
        // Any non-null hidden value ends the poll; the asserts that follow check its exact value.
        AppHost.settleUntil(5000) { anna.string("hidden") != null }

        assertEquals("delayed_deleted", anna.string("hidden"))
        assertEquals("MoreProfiles", anna.string("hide_reason"))

        // The app is sent to the launcher before the recovery screen opens, as at a fresh start.
        AppHost.launcher()
        val recovery = AppHost.open(RecoveryActivity::class.java)
        AppHost.settle(2500)
        // The timer value must parse as an integer, and the second label must be the days plural
        // for that same count.
        val days = recovery.findViewById<TextView>(R.id.tvTimerValue).text.toString().toInt()
        assertEquals(recovery.resources.getQuantityString(R.plurals.common_days, days), recovery.findViewById<TextView>(R.id.tvTimerValue2).text.toString())

        recovery.findViewById<TextView>(R.id.btnRecovery).performClick()
        // Restoring clears hidden on the server; the poll waits until it reads null.
        AppHost.settleUntil(5000) { anna.string("hidden") == null }

        assertNull(anna.string("hidden"))
        AppHost.started(WelcomeActivity::class.java)
    }

    /**
     * Reified wrapper around the class-based search: casts its result to T, and null passes
     * through when nothing matches.
     */
    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? = T::class.java.cast(find(manager, T::class.java))

    /**
     * Depth-first: each fragment is returned if it is an instance of type, otherwise its child
     * manager is searched; the first hit in list order wins, and an empty manager yields null.
     */
    private fun find(manager: FragmentManager, type: Class<out Fragment>): Fragment? =
        manager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) it else find(it.childFragmentManager, type) }
}
