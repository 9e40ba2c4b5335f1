package ru.jaltanor.mobile

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.LoginManager
import ru.jaltanor.mobile.utils.LifecycleHandler
import java.time.Duration

/** Waiting helpers of the tests of the app's start and process-wide jobs. */
object StartJobs {

    /** The config the app has loaded from the server (as the welcome screen loads it at start). */
    fun loadConfig(): ConfigManager {
        val configManager = Fotostrana.getApplication().configManager
        configManager.loadConfig(null)
        check(awaitMain { configManager.config != null }) { "no config" }
        return configManager
    }

    /** The app's LoginManager, as the Application class holds it. */
    fun loginManager(): LoginManager = Fotostrana.getApplication().loginManager

    /**
     * The app as in the background: LifecycleHandler counts started activities process-wide, and
     * under Robolectric the activities of earlier tests (a new application each) stay counted.
     */
    fun appInBackground() {
        LifecycleHandler::class.java.getDeclaredField("started").apply { isAccessible = true }.setInt(null, 0)
    }

    /** Runs the main looper while the server answers on its own thread, until [done] holds (up to 5 s). */
    fun awaitMain(done: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(50)
        }
        return done()
    }
}
