package ru.jaltanor.mobile

import android.os.Looper
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** What the tests of group F (store, billing, VIP) share: waiting for the server's answers, the requests it got. */
object GroupF {

    /** Runs the main looper (the server answers on its own thread) until [done] holds or about 5 s pass. */
    fun pumpUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }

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
        // With an expiry, so that the cookie manager's first construction (it drops session cookies) keeps them.
        val expires = "Expires=Fri, 01 Jan 2100 00:00:00 GMT"
        cookies.setCookie(Fotostrana.getFsDomain(), "uid=$userId; Path=/; $expires")
        cookies.setCookie(Fotostrana.getFsDomain(), "hw=${session.cookieHash}; Path=/; $expires")
    }

    /** Loads the app's config (as the start does after sign-in) and waits for it. */
    fun loadConfig() {
        val configManager = Fotostrana.getApplication().configManager
        configManager.loadConfig(object : ru.jaltanor.mobile.managers.ConfigManager.Callback {
            override fun onLoaded(config: ru.jaltanor.mobile.api.response.pojo.WebAppConfig?, meta: ru.jaltanor.mobile.api.response.WebAppConfigResponse.Meta?) {}
            override fun onError() {}
        })
        check(pumpUntil { configManager.config != null }) { "no config" }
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
