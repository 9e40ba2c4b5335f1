/*
 * Walks the registration screen against the stub server, then checks the server's store and the
 * session. Most tests start signed out and bind the services before opening the screen; one starts
 * signed in as 1001 on the profile step. Each step is awaited by a view it shows, and
 * AppHost.await reports the screen's texts if the wait runs out. Two tests hold the stub store's
 * monitor while the screen is built and torn down, so the server answers only after the screen or
 * step is gone.
 */
package ru.jaltanor.mobile.ui.activities.newregistration

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.AccountJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.fragments.newregistration.AddAvatarFragment
import ru.jaltanor.mobile.ui.fragments.newregistration.NewRegistrationCompleteFragment
import stubserver.StubServer

/** Registration by gender, name and birthday makes an account on the server and signs it in. */
@RunWith(RobolectricTestRunner::class)
class NewRegistrationActivityTest : ServerTest() {

    @Test
    fun genderNameAndBirthdayRegisterANewUser() {
        AccountJobs.signedOut()
        AppHost.bindServices()
        AppHost.launcher()
        val activity = AppHost.open(NewRegistrationActivity::class.java)
        // Each step replaces the last, so every action waits until the next step's view is shown.
        AppHost.await({ AppHost.texts(activity) }) { activity.findViewById<View>(R.id.genderFemale)?.isShown == true }

        activity.findViewById<View>(R.id.genderFemale).performClick()
        AppHost.await({ AppHost.texts(activity) }) { activity.findViewById<View>(R.id.etName)?.isShown == true }
        activity.findViewById<EditText>(R.id.etName).setText("Dasha")
        activity.findViewById<View>(R.id.btnNext).performClick()
        AppHost.await({ AppHost.texts(activity) }) { activity.findViewById<View>(R.id.npYear)?.isShown == true }
        // the year wheel turned a step at a time, as a finger drags it
        val year = activity.findViewById<NumberPicker>(R.id.npYear)
        // Each scroll by a third of the wheel's height moves the year one way, toward 1995; 100
        // turns bounds the loop, and once the value reads 1995 the remaining turns do nothing.
        repeat(100) { if (year.value != 1995) year.scrollBy(0, if (year.value > 1995) year.height / 3 else -year.height / 3) }
        assertEquals(1995, year.value)
        activity.findViewById<View>(R.id.btnNext).performClick()
        // The avatar step shows only after registration is done, so by then the store holds the
        // new user.
        AppHost.await({ AppHost.texts(activity) }) { activity.supportFragmentManager.fragments.any { it is AddAvatarFragment } }

        val user = StubServer.shared().store().users().firstOrNull { it.string("name") == "Dasha" }
        assertNotNull(user)
        assertEquals("w", user!!.string("gender"))
        // Only the first four characters of the stored birthday, its year, are checked; day and
        // month stay as the wheel left them.
        assertEquals("1995", user.string("birthday")!!.take(4))
        // The session's user id must match the id the server gave the new user, which shows the
        // account was signed in.
        assertEquals(user.id.toString(), FsOapiSession.getInstance().userId)
    }

    @Test
    fun aRotationOnTheNameStepKeepsTheNameStep() {
        AccountJobs.signedOut()
        AppHost.bindServices()
        AppHost.launcher()
        // Builds its own controller from the intent the launcher started, so the test can recreate
        // that exact screen.
        val screen = Robolectric.buildActivity(NewRegistrationActivity::class.java, AppHost.started(NewRegistrationActivity::class.java)).setup()
        AppHost.await({ AppHost.texts(screen.get()) }) { screen.get().findViewById<View>(R.id.genderFemale)?.isShown == true }
        screen.get().findViewById<View>(R.id.genderFemale).performClick()
        AppHost.await({ AppHost.texts(screen.get()) }) { screen.get().findViewById<View>(R.id.etName)?.isShown == true }

        // recreate destroys the activity and rebuilds it from its saved state; the name step must
        // come back, not the gender step.
        screen.recreate()
        AppHost.settle()

        assertTrue(AppHost.texts(screen.get()).toString(), screen.get().findViewById<View>(R.id.etName)?.isShown == true)
        screen.close()
    }

    /** The profile step, left before the server's answer to its profile request arrives, closes quietly. */
    @Test
    fun leavingTheProfileStepBeforeItsAnswerClosesIt() {
        AppHost.signIn(1001)
        val complete = Intent(RuntimeEnvironment.getApplication(), NewRegistrationActivity::class.java)
            .setAction("CompleteReg").putExtra(NewRegistrationActivity.EXTRA_STRING_VALUE, "Anna")
        // the server answers the profile request only once the test lets go of its store: late, as
        // on a slow network
        val (screen, step) = synchronized(StubServer.shared().store()) {
            val screen = Robolectric.buildActivity(NewRegistrationActivity::class.java, complete).setup()
            val step = screen.get().supportFragmentManager.fragments.filterIsInstance<NewRegistrationCompleteFragment>().single()
            // commitNow removes the step at once, while the monitor is still held, so the profile
            // request is still unanswered when the step leaves.
            screen.get().supportFragmentManager.beginTransaction().remove(step).commitNow()
            screen to step
        }

        // Gives the late answer time to arrive; the removed step must not be added again.
        AppHost.settle(3000)
        assertFalse(step.isAdded)
        screen.close()
    }

    /**
     * A link from the site (a one-time sign-in code) signs its user in and opens the main screen,
     * also when the user left the sign-in screen before the server's answer came.
     */
    @Test
    fun aSiteLinkLeftBeforeItsAnswerStillSignsInAndOpensTheMainScreen() {
        AccountJobs.signedOut()
        AppHost.bindServices()
        val link = Intent(RuntimeEnvironment.getApplication(), NewRegistrationActivity::class.java)
            .setData(Uri.parse("fsapp://fotostrana.app/fromWeb?token=overflow-code-vera&source=site&dl=/main/news"))
        synchronized(StubServer.shared().store()) {
            // The whole lifecycle, through destroy, runs under the monitor, so the sign-in answer
            // arrives only after the screen is destroyed.
            Robolectric.buildActivity(NewRegistrationActivity::class.java, link).setup().pause().stop().destroy()
        }

        // Even with the screen gone, the answer must start the main screen and sign in the user
        // the stub server holds for this code.
        AppHost.started(MainActivity3::class.java)
        assertEquals("1003", FsOapiSession.getInstance().userId)
    }
}
