/*
 * Drives PushHandleActivity as the system would on a push tap and checks where it relays. Each
 * test signs in user 1001 and launches the app. Then tap() builds the relay with a push intent,
 * expects it to finish during create, and returns the activity it started. If the main screen has
 * been paused and stopped, the relay opens the welcome screen. If the main screen is still
 * resumed, it opens the main screen. Both cases keep the push's extras.
 */
package ru.jaltanor.mobile.ui.activities

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.main.MainActivity3

/** A tapped push opens the welcome screen, or the main screen while the app is on screen, with the push's extras. */
@RunWith(RobolectricTestRunner::class)
class PushHandleActivityTest : ServerTest() {

    @Before
    fun signedIn() {
        AppHost.signIn(1001)
    }

    /** The push's tap, as the system starts its declared relay screen. */
    private fun tap(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Drains every intent the launch queued, so the nextStartedActivity read at the end is the
        // one the relay started.
        generateSequence { app.nextStartedActivity }.count()
        val push = Intent(RuntimeEnvironment.getApplication(), PushHandleActivity::class.java)
            .putExtra("notifyType", 8)
            .putExtra("notifyData", "{\"from_user_id\":1002}")
        val relay = Robolectric.buildActivity(PushHandleActivity::class.java, push).create()
        // The relay only forwards: it has to finish within create.
        assertTrue(relay.get().isFinishing)
        relay.close()
        return app.nextStartedActivity
    }

    @Test
    fun tapInTheBackgroundStartsTheAppAtWelcomeWithThePushExtras() {
        val main = AppHost.launch()
        main.pause().stop() // the user leaves the app (Home)

        val next = tap()

        assertEquals(WelcomeActivity::class.java.name, next.component!!.className)
        assertEquals(8, next.getIntExtra("notifyType", 0))
        assertEquals("{\"from_user_id\":1002}", next.getStringExtra("notifyData"))
        // Exactly these two flags and no others, so the welcome screen starts a new task that
        // replaces the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        AppHost.close(main)
    }

    @Test
    fun tapWhileTheAppIsOnScreenGoesToTheMainScreen() {
        val main = AppHost.launch()

        val next = tap()

        assertEquals(MainActivity3::class.java.name, next.component!!.className)
        assertEquals(8, next.getIntExtra("notifyType", 0))
        AppHost.close(main)
    }
}
