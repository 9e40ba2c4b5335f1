package ru.jaltanor.mobile

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.managers.ConfigManager
import ru.jaltanor.mobile.managers.LoginManager
import ru.jaltanor.mobile.utils.LifecycleHandler
import java.time.Duration

/** Waiting helpers of the tests of the app's start and process-wide jobs. */
object StartJobs {

    /** The app's LoginManager, as the Application class holds it. */
    fun loginManager(): LoginManager = Fotostrana.getApplication().loginManager

    /**
     * The app as in the background: LifecycleHandler counts started activities process-wide, and
     * under Robolectric the activities of earlier tests (a new application each) stay counted.
     */
    fun appInBackground() {
        LifecycleHandler::class.java.getDeclaredField("started").apply { isAccessible = true }.setInt(null, 0)
    }
}
