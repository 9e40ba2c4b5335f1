package ru.jaltanor.mobile

import ru.jaltanor.mobile.AppHost
import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.api.oapi.FsOapiSession
import java.time.Duration

/** Test helpers of the registration and account-state jobs (group B). */
object GroupB {

    /**
     * Starts signed out: the session object keeps its token and user id across the tests of one
     * run (a device starts a new process), so a test that begins with no one signed in clears them.
     */
    fun signedOut() {
        FsOapiSession.getInstance().clearToken()
        FsOapiSession.getInstance().clearUserId()
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        // the config the splash loads before any other screen opens (a screen without it restarts the app)
        AppHost.loadConfig()
    }

    /** The next activity started of the given type (others started meanwhile are passed over). */
    fun started(type: Class<out Activity>): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var found: Intent? = null
        AppHost.settleUntil(5000) {
            while (found == null) {
                val next = app.nextStartedActivity ?: break
                if (next.component?.className == type.name) found = next
            }
            found != null
        }
        return found ?: run { fail("${type.simpleName} was not started"); throw AssertionError() }
    }
}
