/*
 * Checks which screen the manifest's launcher activity starts, with and without a signed-in user.
 * Before each test the token is cleared. launch then builds the launcher through setup, runs the
 * looper for the default settle time and reads the class of the next started activity.
 */
package ru.jaltanor.mobile

import ru.jaltanor.mobile.AppHost
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.activities.newregistration.NewRegistrationActivity

/** The launch: the manifest's launcher activity loads the config, then opens sign-in or, signed in, the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest : ServerTest() {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedOut() {
        // The session singleton outlives a test, so a token left by an earlier signIn would open
        // the main screen.
        AppHost.signOut()
    }

    private fun launch(): String? {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        AppHost.settle()
        // Only the first started activity is read. The result is null if nothing was started while
        // settling.
        return shadowOf(app).nextStartedActivity?.component?.className
    }

    @Test
    fun signedOutTheLauncherOpensSignIn() {
        assertEquals(NewRegistrationActivity::class.java.name, launch())
    }

    @Test
    fun signedInTheLauncherOpensTheMainScreen() {
        // Binds ChatService and stores seed user 1001's token before the launch reads it.
        AppHost.signIn(1001)

        assertEquals(MainActivity3::class.java.name, launch())
    }
}
