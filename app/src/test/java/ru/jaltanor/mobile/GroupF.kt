package ru.jaltanor.mobile

import ru.jaltanor.mobile.AppHost
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.concurrent.TimeUnit

/** What the tests of group F (store, billing, VIP) share: waiting for the server's answers, the requests it got. */
object GroupF {

    /**
     * AppHost.signIn, plus the session cookies (uid, hw) that the server's sign-in answer sets and
     * the app's cookie interceptor keeps: the calls without an access_token (VipApi, the suspend
     * APIs, user.getMyInfo v3) are signed in by them.
     */
    fun signIn(userId: Int) {
        AppHost.signIn(userId)
        // A first call through the app's client makes its cookie manager, which drops the session
        // cookies it finds; the cookies go in after it.
        Fotostrana.getClient().getConfig(null, null, null, null, null, null, null, null).execute()
        val session = StubServer.shared().store().session(ru.jaltanor.mobile.api.oapi.FsOapiSession.getInstance().token)
        val cookies = android.webkit.CookieManager.getInstance()
        cookies.setCookie(Fotostrana.getFsDomain(), "uid=$userId; Path=/")
        cookies.setCookie(Fotostrana.getFsDomain(), "hw=${session.cookieHash}; Path=/")
    }

    /** After a test: the server back to its seed, no cookies left for the next test's app. */
    fun reset() {
        StubServer.shared().store().reset()
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }

    /** The paths of the requests the server got so far (for a failing assertion's message). */
    fun requestLog(): String = requests("/").joinToString("\n") { it.method + " " + it.path }

    /** Drains the activities started so far (oldest first). */
    fun startedActivities(): List<android.content.Intent> {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.toList()
    }

    /** Drains the server's queue of requests and keeps those whose path starts with [path]. */
    fun requests(path: String): List<RecordedRequest> =
        generateSequence { StubServer.shared().mockWebServer().takeRequest(100, TimeUnit.MILLISECONDS) }
            .filter { it.path!!.startsWith(path) }
            .toList()
}
