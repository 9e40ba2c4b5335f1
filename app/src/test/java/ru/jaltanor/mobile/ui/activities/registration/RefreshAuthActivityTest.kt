package ru.jaltanor.mobile.ui.activities.registration

import android.view.View
import android.widget.TextView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.ui.activities.MainWebViewActivity
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity
import ru.jaltanor.mobile.utils.SharedPrefs
import stubserver.StubServer
import stubserver.handlers.PushHandler

/**
 * A session the server has ended (its config call answers 401) opens the restore screen at
 * the next start. It signs the device account in again through the OAuth page; with none stored
 * it shows the user's id and leads back to sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshAuthActivityTest : ServerTest() {

    /** Vera signed in on this device, and the server has since ended her session. */
    private fun endedSession() {
        AppHost.signIn(1003)
        // the sign-in's own calls are answered first (a push subscription refused would clear the session)
        val pushTokens = StubServer.shared().store().state(PushHandler.TOKENS) { PushHandler.Tokens() }
        AppHost.await({ pushTokens.userByToken }) { synchronized(pushTokens) { 1003 in pushTokens.userByToken.values } }
        StubServer.shared().store().closeSession(FsOapiSession.getInstance().token)
    }

    @Test
    fun storedDeviceAccountIsRestoredThroughTheOAuthPage() {
        val vera = StubServer.shared().store().user(1003)
        vera.json.addProperty("rl_user_id", "device-1003")
        vera.json.addProperty("rl_password", "rl-secret")
        endedSession()
        // the device account her registration left on the device
        SharedPrefs.getInstance().set("rl_user_id", "device-1003")
        SharedPrefs.getInstance().set("rl_password", "rl-secret")

        // a refused call's own restore (MainActivity) may be started before or between these two
        val screen = AppHost.follow(AppHost.launched(RefreshAuthActivity::class.java))

        assertEquals(RefreshAuthActivity::class.java, screen.get().javaClass)
        val web = AppHost.started(MainWebViewActivity::class.java)
        // The web screen loads the page; here the page is fetched as it would.
        val url = web.getStringExtra(MainWebViewActivity.EXTRA_URL)!!
        val page = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(url).build()).execute()
        val location = page.header("Location").orEmpty()
        assertTrue(location, location.contains("access_token=") && location.contains("user_id=1003"))
        AppHost.close(screen)
    }

    @Test
    fun backFromTheOAuthPageTheScreenShowsTheIdAndSignsOut() {
        endedSession()
        SharedPrefs.getInstance().set("rl_user_id", "device-1003")
        SharedPrefs.getInstance().set("rl_password", "rl-secret")

        val screen = AppHost.follow(AppHost.launched(RefreshAuthActivity::class.java))
        AppHost.started(MainWebViewActivity::class.java)

        // the user leaves the page with back and is on the restore screen again
        val id = screen.get().findViewById<TextView>(R.id.tvUserId).text.toString()
        assertTrue(id, id.contains("1003"))
        screen.get().findViewById<View>(R.id.btnLogin).performClick()
        assertFalse((screen.get() as RefreshAuthActivity).loginManager.isLoggedIn)
        AppHost.close(screen)
    }

    @Test
    fun withoutAStoredDeviceAccountTheScreenShowsTheIdAndSignsOut() {
        SharedPrefs.getInstance().remove("rl_user_id")
        SharedPrefs.getInstance().remove("rl_password")
        endedSession()

        val screen = AppHost.follow(AppHost.launched(RefreshAuthActivity::class.java))

        assertEquals(RefreshAuthActivity::class.java, screen.get().javaClass)
        val id = screen.get().findViewById<TextView>(R.id.tvUserId).text.toString()
        assertTrue(id, id.contains("1003"))
        screen.get().findViewById<View>(R.id.btnLogin).performClick()
        assertFalse((screen.get() as RefreshAuthActivity).loginManager.isLoggedIn)
        val signIn = AppHost.follow(AppHost.started(WelcomeActivity::class.java))
        assertEquals(NewRegistrationActivity::class.java, signIn.get().javaClass)
        AppHost.close(screen)
        AppHost.close(signIn)
    }
}
