package ru.jaltanor.mobile

import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** What the tests of group F (store, billing, VIP) share. */
object GroupF {

    /** After a test: the server back to its seed, no cookies left for the next test's app. */
    fun reset() {
        StubServer.shared().store().reset()
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }

    /** Drains the activities started so far (oldest first). */
    fun startedActivities(): List<android.content.Intent> {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.toList()
    }
}
