package ru.jaltanor.mobile.ui.fragments.newregistration

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.GroupB
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/**
 * Social sign-in from the registration screen: the token a provider hands over goes to the
 * external auth call, and a browser sign-in remembers which screen the return reopens.
 */
@RunWith(RobolectricTestRunner::class)
class NewRegistrationSocialTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    private fun registrationScreen(): NewRegistrationFragment {
        GroupB.signedOut()
        val activity = Robolectric.buildActivity(NewRegistrationActivity::class.java).setup().get()
        activity.openRegistrationScreen(false, null, true)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<NewRegistrationFragment>().first()
    }

    @Test
    fun googleTokenIsSentToTheExternalAuth() {
        val fragment = registrationScreen()

        fragment.onSuccessGoogleHuaweiAuth("google-token", "auth-code", 5)

        val server = StubServer.shared().mockWebServer()
        val request = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }
            .last { it.path!!.startsWith("/oapi/method/auth.external") }
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("accessToken=google-token"))
        assertTrue(body, body.contains("type=5"))
    }

    @Test
    fun browserSignInRemembersTheRegistrationScreenForTheReturn() {
        val fragment = registrationScreen()

        fragment.onOk()

        assertEquals("none", SharedPrefs.getPersistInstance().get(SharedPrefs.KEY_AUTH_FAST_LOGIN_TYPE, "x"))
    }
}
