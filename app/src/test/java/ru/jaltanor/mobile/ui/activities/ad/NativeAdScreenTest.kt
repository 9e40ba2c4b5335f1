package ru.jaltanor.mobile.ui.activities.ad

import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import ru.jaltanor.mobile.fsAd.FsAdPlace
import ru.jaltanor.mobile.fsAd.PlaceName
import ru.jaltanor.mobile.ui.activities.SettingsActivity
import stubserver.StubServer
import java.time.Duration

/**
 * J76: a native ad of the meetings place, presented by a screen, opens the full-screen native ad
 * screen with the ad bound; its close button appears after the countdown and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdScreenTest {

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

    private fun idle(ms: Long) {
        repeat((ms / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    @Test
    fun presentedNativeAdOpensTheFullScreenAdScreen() {
        AppHost.signIn(1001)
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(app)).setup().get()
        val ad = Fotostrana.getAppComponent().adManager.ad
        val name = PlaceName.MeetingInterval.placeName
        ad.load(host, name, 288, "meeting", "meeting")
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ad.getPlaceStatus(name) == FsAdPlace.PlaceStatus.LOADED) break
            Thread.sleep(20)
        }
        assertEquals(FsAdPlace.PlaceStatus.LOADED, ad.getPlaceStatus(name))

        ad.present(name, host, null)
        idle(1500)
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(YandexNativeContentActivity::class.java.name, started.intent.component!!.className)
        assertEquals(288, started.intent.getIntExtra("place_id", 0))

        val screen = Robolectric.buildActivity(YandexNativeContentActivity::class.java, started.intent).setup().get()
        assertFalse(screen.isFinishing)
        assertEquals("Ad", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivClose).visibility)

        idle(6000)
        val close = screen.findViewById<View>(R.id.ivClose)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(65, shadowOf(screen).resultCode)
    }
}
