package ru.jaltanor.mobile

import ru.jaltanor.mobile.api.oapi.FsOapiSession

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
}
