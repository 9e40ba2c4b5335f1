/*
 * Checks sign-in by login and password against the stub server's seeded user 1001, both with the
 * right password and with a wrong one. Each test starts signed out, then signIn takes the app's
 * own route: WelcomeActivity is built, the activity it starts must be NewRegistrationActivity, and
 * that intent builds the sign-in screen. After that, the mail step, the password step and the
 * final Next are tapped in that order. The tests then read FsOapiSession, the next started
 * activity, the requests the mock server recorded and the latest toast to tell an accepted sign-in
 * from a refused one.
 */
package ru.jaltanor.mobile.ui.fragments.newregistration

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** Sign-in with e-mail and password on the sign-in screens, against the server's seed user. */
@RunWith(RobolectricTestRunner::class)
class EmailSignInTest : ServerTest() {

    @Before
    fun signedOut() {
        // Every test must begin with no session, or the asserts on an empty or filled token could
        // not tell the two outcomes apart.
        AppHost.signOut()
    }

    private fun signIn(login: String, password: String): NewRegistrationActivity {
        AppHost.bindServices()
        // the way the app gets there: the launcher loads the config, then opens sign-in
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        AppHost.settle()
        // nextStartedActivity takes the intent the launcher started off the queue; if there is
        // none it is null and component!! fails the test.
        val signInScreen = shadowOf(app).nextStartedActivity
        assertEquals(NewRegistrationActivity::class.java.name, signInScreen.component!!.className)
        val activity = Robolectric.buildActivity(NewRegistrationActivity::class.java, signInScreen).setup().get()
        AppHost.settle()
        // Only shown views are collected, children depth-first, and a hidden subtree is skipped
        // whole, so a view with the same id in a hidden part of the tree can't be picked.
        fun views(view: View): List<View> =
            if (!view.isShown) emptyList()
            else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
        // last takes the final match in traversal order and throws NoSuchElementException when no
        // shown view has the id.
        fun shown(id: Int): View = views(activity.window.decorView).last { it.id == id }
        shown(R.id.loginMailPass).performClick()
        AppHost.settle(300)
        (shown(R.id.etMail) as EditText).setText(login)
        shown(R.id.btnNext).performClick()
        AppHost.settle(300)
        // an empty password can't be sent, and the one typed is masked
        assertFalse(shown(R.id.btnNext).isEnabled)
        val pass = shown(R.id.etPass) as EditText
        pass.setText(password)
        assertTrue(pass.transformationMethod is PasswordTransformationMethod)
        shown(R.id.btnNext).performClick()
        AppHost.settle()
        return activity
    }

    @Test
    fun theRightPasswordSignsInAndOpensTheApp() {
        signIn("anna@example.org", "anna-secret")

        // A non-empty token together with user id 1001 shows that the session was filled from the
        // server's answer.
        assertFalse(FsOapiSession.getInstance().token.isNullOrEmpty())
        assertEquals("1001", FsOapiSession.getInstance().userId)
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // takeRequest returns null once nothing arrives within 100 ms, which ends the sequence;
        // last then keeps the newest auth.login request.
        val login = StubServer.shared().mockWebServer().let { server ->
            generateSequence { server.takeRequest(100, TimeUnit.MILLISECONDS) }.last { it.path!!.startsWith("/oapi/method/auth.login") }
        }
        // clone reads the body without consuming the recorded buffer, and the @ of the login is
        // form-encoded as %40.
        assertTrue(login.body.clone().readUtf8().contains("userLogin=anna%40example.org"))
    }

    @Test
    fun aWrongPasswordStaysOnTheScreenWithAnError() {
        val activity = signIn("anna@example.org", "not-her-password")

        assertTrue(FsOapiSession.getInstance().token.isNullOrEmpty())
        // Null means the refused password started no further screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertNotNull(ShadowToast.getLatestToast())
    }
}
