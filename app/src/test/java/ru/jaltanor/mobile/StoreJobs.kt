package ru.jaltanor.mobile

import org.robolectric.Shadows.shadowOf

/** What the tests of the store, billing and VIP share. */
object StoreJobs {

    /** After a test: no cookies left for the next test's app ({@link ServerTest} resets the server). */
    fun reset() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
    }

    /** Drains the activities started so far (oldest first). */
    fun startedActivities(): List<android.content.Intent> {
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.toList()
    }
}
