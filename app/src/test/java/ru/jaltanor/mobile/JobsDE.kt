package ru.jaltanor.mobile

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.ui.activities.WelcomeActivity
import java.time.Duration

/** The tests of the messenger and profile jobs (groups D and E): a signed-in start, waiting for the server. */
object JobsDE {

    /**
     * A seed user's signed-in app as the user finds it on the main screen: [AppHost.signIn], then
     * the launcher's splash screen, which loads the config and refreshes the session (its web
     * cookies), and starts the main screen.
     */
    fun signIn(userId: Int) {
        online()
        AppHost.signIn(userId)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        await({ "the splash screen started nothing" }) { app.peekNextStartedActivity() != null }
        app.clearNextStartedActivities()
    }

    /** The device's network reaches the internet (the chat socket sends only then). */
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Runs the main looper while the server answers, until [done] holds (at most about 6 s). */
    fun settleUntil(done: () -> Boolean): Boolean {
        repeat(60) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    /** [settleUntil], failing with what [state] tells and the last toast when [done] never holds. */
    fun await(state: () -> Any?, done: () -> Boolean) {
        if (!settleUntil(done)) fail("not reached; now: ${state()}; last toast: ${ShadowToast.getTextOfLatestToast()}")
    }
}
