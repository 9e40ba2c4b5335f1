package ru.jaltanor.mobile.ui.activities

import android.os.Looper
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.managers.language.LocaleManager
import stubserver.StubServer
import java.time.Duration

/**
 * J71: the settings screen shows the signed-in user's id, and its terms entry opens the site's
 * rules page in the app's web screen.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun tearDown() {
        StubServer.shared().store().reset()
    }

    @Test
    fun settingsShowTheUserAndOpenTheTerms() {
        LocaleManager.setLocalePrefs("en")
        AppHost.signIn(1001)
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup().get()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }

        assertEquals("1001", settings.findViewById<TextView>(R.id.tvUserId).text.toString())
        settings.findViewById<TextView>(R.id.tvTerms).performClick()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(ProfileWebViewActivity::class.java.name, started.component!!.className)
        assertEquals(
            "https://" + Fotostrana.getWebviewDomain() + "/support/help/?page=rules_en",
            started.getStringExtra(ProfileWebViewActivity.EXTRA_URL)
        )
    }
}
