package ru.jaltanor.mobile

import ru.jaltanor.mobile.api.oapi.FsOapiSession
import ru.jaltanor.mobile.utils.SharedPrefs

/** Test helpers of the registration and account-state jobs. */
object AccountJobs {

    /**
     * Starts signed out: the session object keeps its token and user id across the tests of one
     * run (a device starts a new process), so a test that begins with no one signed in clears them.
     */
    fun signedOut() {
        FsOapiSession.getInstance().clearToken()
        FsOapiSession.getInstance().clearUserId()
        // the preferences drop them on a thread of their own (AsyncSharedPreferences.apply): a read of
        // the session before that lands takes the last test's token back from them
        check(AppHost.settleUntil { SharedPrefs.getInstance().get("accessToken") == null && SharedPrefs.getInstance().get("userId") == null }) { "session kept" }
        FsOapiSession.getInstance().clearToken()
        FsOapiSession.getInstance().clearUserId()
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        // the config the splash loads before any other screen opens (a screen without it restarts the app)
        AppHost.loadConfig()
    }
}
