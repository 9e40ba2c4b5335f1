/*
 * Each test puts an onboarding section into the stub server's config, signs out, binds services,
 * and sets up WelcomeActivity before building OnboardActivity. It then walks the step fragments by
 * looking up views in whichever fragment is last to have a view. Steps change asynchronously, so
 * each tap is followed by a settleUntil that waits for the next step's view or fragment class. The
 * tests check, in turn: the registered user in the stub store and the session; the next button's
 * enablement on the height step; and that recreation keeps the current step while back returns to
 * the one before.
 */
package ru.jaltanor.mobile.ui.activities.onboard

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.shawnlin.numberpicker.NumberPicker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.AccountJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.fragments.onboard.preferences.userpreferences.OnboardPreferredAgeFragment
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer

/**
 * With onboarding on in the config, a new user's start goes through the configured steps
 * (the preview with its remote-config button, gender, name, birthday), which register the
 * account, then on to the preferences, whose profiles found for a woman are men. The height step
 * takes a range the user taps.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardActivityTest : ServerTest() {

    @Test
    fun previewGenderNameAndBirthdayStepsRegisterTheUser() {
        // The whole onboarding section is replaced before the activity is built, so only the
        // listed step_id entries, all marked non-skippable, make up this flow.
        StubServer.shared().store().section("config").asJsonObject.add("onboarding", JsonParser.parseString(
            """{"enabled": true, "steps": [{"step_id": 0, "skippable": false}, {"step_id": 1, "skippable": false}, {"step_id": 2, "skippable": false},
               {"step_id": 3, "skippable": false}, {"step_id": 5, "skippable": false}, {"step_id": 8, "skippable": false},
               {"step_id": 9, "skippable": false}]}"""))
        AccountJobs.signedOut()
        AppHost.bindServices()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // OnboardActivity is built from the intent AppHost.started returns for it, so it starts
        // the way the app itself launched it.
        val activity = Robolectric.buildActivity(OnboardActivity::class.java, AppHost.started(OnboardActivity::class.java)).setup().get()
        // Waits up to 5000 ms for any fragment to get a view, because the first step may be
        // attached only after setup returns.
        AppHost.settleUntil(5000) { activity.supportFragmentManager.fragments.any { it.view != null } }

        // current() looks up the last fragment with a view anew on each call. After every step
        // change, lookups therefore reach the new step's layout and not the previous one's.
        val getAcquainted = current(activity).findViewById<Button>(R.id.btn_get_acquainted)
        assertEquals("Get acquainted", getAcquainted.text.toString())
        getAcquainted.performClick()
        AppHost.settleUntil(5000) { current(activity).findViewById<View>(R.id.ll_user_female_card) != null }
        current(activity).findViewById<View>(R.id.ll_user_female_card).performClick()
        current(activity).findViewById<View>(R.id.btn_next_step).performClick()
        AppHost.settleUntil(5000) { current(activity).findViewById<View>(R.id.et_user_name) != null }
        current(activity).findViewById<EditText>(R.id.et_user_name).setText("Lena")
        current(activity).findViewById<View>(R.id.btn_next_step).performClick()
        AppHost.settleUntil(5000) { current(activity).findViewById<View>(R.id.np_year) != null }
        // Setting value jumps the picker straight to the year without scrolling it.
        current(activity).findViewById<NumberPicker>(R.id.np_year).value = 1995
        current(activity).findViewById<View>(R.id.btn_next_step).performClick()
        // Registration is checked only after this wait. Reaching the preferred-age fragment shows
        // the configured steps have been passed.
        AppHost.settleUntil(5000) { activity.supportFragmentManager.fragments.any { it is OnboardPreferredAgeFragment } }

        // The store is searched by the name typed above. firstOrNull gives null if no such user
        // was created, and assertNotNull then reports it.
        val user = StubServer.shared().store().users().firstOrNull { it.string("name") == "Lena" }
        assertNotNull(user)
        // Tapping the female card earlier must have stored the gender as "w".
        assertEquals("w", user!!.string("gender"))
        // The session's user id must equal the new user's store id as a string, meaning the app is
        // now signed in as that account.
        assertEquals(user.id.toString(), FsOapiSession.getInstance().userId)
        assertTrue(activity.supportFragmentManager.fragments.any { it is OnboardPreferredAgeFragment })

        // her preferences, the age and the hair, find the men of that age for her
        current(activity).findViewById<View>(R.id.btn_next_step).performClick()
        AppHost.settleUntil(5000) { current(activity).findViewById<View>(R.id.llHairTypeBlackCard) != null }
        current(activity).findViewById<View>(R.id.llHairTypeBlackCard).performClick()
        current(activity).findViewById<View>(R.id.btnNextStep).performClick()
        // found() reads the profile list fresh on each call and returns an empty list while the
        // RecyclerView is absent, so await can poll it safely before it appears.
        fun found() = activity.findViewById<RecyclerView>(R.id.rvPartnerProfiles)?.let { AppHost.rows(it).flatMap(AppHost::texts) }.orEmpty()
        AppHost.await({ found() }) { found().isNotEmpty() }
        // Only texts containing ", " count as profile headings, and each keeps the part before it.
        // For example, "Boris, <age>" gives "Boris", so the row order sets the list order.
        val names = found().filter { it.contains(", ") }.map { it.substringBefore(", ") }
        assertEquals(listOf("Boris", "Gleb"), names)
    }

    /**
     * The Config qualifier runs this test on a screen 360 dp wide and 740 dp tall.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun heightStepTakesATappedHeight() {
        StubServer.shared().store().section("config").asJsonObject.add("onboarding", JsonParser.parseString(
            """{"enabled": true, "steps": [{"step_id": 14, "skippable": false}, {"step_id": 5, "skippable": false}]}"""))
        AccountJobs.signedOut()
        AppHost.bindServices()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val activity = Robolectric.buildActivity(OnboardActivity::class.java, AppHost.started(OnboardActivity::class.java)).setup().get()
        AppHost.settleUntil(5000) { activity.supportFragmentManager.fragments.any { it.view != null } }

        val next = current(activity).findViewById<Button>(R.id.btnNextStep)
        // Next stays disabled until a height range is chosen, and the tap below must enable it.
        assertFalse(next.isEnabled)
        // the user taps the words of a height range
        AppHost.tap(current(activity).findViewById(R.id.tvHeightFrom161To170Title))
        assertTrue(next.isEnabled)
        AppHost.tap(next)
        AppHost.settleUntil(5000) { activity.supportFragmentManager.fragments.any { it is OnboardPreferredAgeFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is OnboardPreferredAgeFragment })
    }

    @Test
    fun aRotationOnTheNameStepKeepsItAndBackReturnsToTheGenderStep() {
        StubServer.shared().store().section("config").asJsonObject.add("onboarding", JsonParser.parseString(
            """{"enabled": true, "steps": [{"step_id": 0, "skippable": false}, {"step_id": 1, "skippable": false},
               {"step_id": 2, "skippable": false}, {"step_id": 3, "skippable": false}]}"""))
        // The other tests sign out the same way. Here the saved onboarding data is cleared as
        // well, so the flow starts from its first step.
        AccountJobs.signedOut()
        // a new user's onboarding, whatever the tests before left saved
        SharedPrefs.getInstance().clearOnboardingData()
        AppHost.bindServices()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val screen = Robolectric.buildActivity(OnboardActivity::class.java, AppHost.started(OnboardActivity::class.java)).setup()
        AppHost.settleUntil(5000) { screen.get().supportFragmentManager.fragments.any { it.view != null } }
        current(screen.get()).findViewById<Button>(R.id.btn_get_acquainted).performClick()
        AppHost.settleUntil(5000) { current(screen.get()).findViewById<View>(R.id.ll_user_female_card) != null }
        current(screen.get()).findViewById<View>(R.id.ll_user_female_card).performClick()
        current(screen.get()).findViewById<View>(R.id.btn_next_step).performClick()
        AppHost.settleUntil(5000) { current(screen.get()).findViewById<View>(R.id.et_user_name) != null }

        // recreate() destroys and rebuilds the activity, so screen.get() is called again
        // afterwards. An earlier reference would point at the destroyed instance.
        screen.recreate()
        AppHost.settle()
        // After recreation the name step must still be the current one, not the first step.
        assertNotNull(current(screen.get()).findViewById<View>(R.id.et_user_name))

        // Back is sent through the dispatcher, so any callback the activity registered handles it.
        // It must bring back the gender step's card.
        screen.get().onBackPressedDispatcher.onBackPressed()
        AppHost.settleUntil(5000) { current(screen.get()).findViewById<View>(R.id.ll_user_female_card) != null }
        assertNotNull(current(screen.get()).findViewById<View>(R.id.ll_user_female_card))
        // Closing the controller destroys the activity so it does not outlive this test.
        screen.close()
    }

    /**
     * last throws if no fragment has a view yet, so callers wait with settleUntil first.
     * requireView cannot fail on the chosen fragment because its view was just checked to be
     * non-null.
     */
    private fun current(activity: FragmentActivity): View =
        activity.supportFragmentManager.fragments.last { it.view != null }.requireView()
}
