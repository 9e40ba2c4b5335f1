/*
 * Checks the social sign-in paths of the sign-in screen reached from WelcomeActivity.
 * registrationScreen waits until the started intents include NewRegistrationActivity and builds
 * the screen from that intent, and shown and views search only the views that are shown. The
 * Google test runs the started Google Play services sign-in activity itself and hands its result
 * back to the sign-in screen. It then expects the cannot_start_google toast, no auth.external
 * request on the mock server, and the Google button still on screen. The browser test confirms the
 * more-logins dialog and reads the fast login type stored in SharedPrefs.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.AccountJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import ru.jaltanor.mobile.ui.dialogs.newregistration.MoreLoginDialogFragment
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * Social sign-in from the sign-in screen the splash opens: the Google button goes to Google's
 * sign-in, which signs nobody in here, and back to the app's message; a browser sign-in remembers
 * which screen the return reopens.
 */
@RunWith(RobolectricTestRunner::class)
class NewRegistrationSocialTest : ServerTest() {

    private fun registrationScreen(): FragmentActivity {
        AccountJobs.signedOut()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // Each poll takes the next started intent off the queue, so intents for other screens are
        // dropped until the sign-in screen's intent comes.
        AppHost.await({ next }) { next = app.nextStartedActivity; next?.component?.className == NewRegistrationActivity::class.java.name }
        val activity = Robolectric.buildActivity(NewRegistrationActivity::class.java, next).setup().get()
        AppHost.settle(500)
        return activity
    }

    private fun shown(activity: Activity, id: Int): View = views(activity.window.decorView).last { it.id == id }

    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun googleButtonGoesToGoogleSignInAndBackWithTheMessage() {
        val activity = registrationScreen()

        shown(activity, R.id.googleHuawei).performClick()
        // The recorded start keeps the intent that receiveResult needs later to route the answer
        // back to this activity.
        val signIn = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", signIn.intent.component!!.className)
        // Google's sign-in screen runs as the system would start it, and answers
        @Suppress("UNCHECKED_CAST")
        val google = Robolectric.buildActivity(Class.forName(signIn.intent.component!!.className) as Class<Activity>, signIn.intent).setup().get()
        // The hub must already be finishing after setup, so the result code and intent read next
        // are final.
        assertTrue(google.isFinishing)
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(google).resultCode, shadowOf(google).resultIntent)
        AppHost.settle(500)

        assertEquals(activity.getString(R.string.cannot_start_google), ShadowToast.getTextOfLatestToast())
        val server = StubServer.shared().mockWebServer()
        // The whole queue is drained, with the 100 ms timeout ending it, which lists every path
        // the mock server received; that list is the failure message.
        val calls = generateSequence { server.takeRequest(100, TimeUnit.MILLISECONDS) }.map { it.path!! }.toList()
        assertTrue(calls.toString(), calls.none { it.startsWith("/oapi/method/auth.external") })
        assertTrue(views(activity.window.decorView).any { it.id == R.id.googleHuawei })
    }

    @Test
    fun browserSignInRemembersTheRegistrationScreenForTheReturn() {
        val activity = registrationScreen()

        shown(activity, R.id.more).performClick()
        AppHost.settle(300)
        // The dialog sits in the child fragment manager of a top-level fragment, so the search
        // goes one level down; single fails if there is none or more than one.
        val more = activity.supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<MoreLoginDialogFragment>().single()
        more.requireView().findViewById<View>(R.id.loginOk).performClick()

        // The default x is returned only when nothing is stored under the key, so the assert also
        // fails when no type was written.
        assertEquals("none", SharedPrefs.getPersistInstance().get(SharedPrefs.KEY_AUTH_FAST_LOGIN_TYPE, "x"))
    }
}
