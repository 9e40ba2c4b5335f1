package ru.jaltanor.mobile.ui.activities.ad

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import stubserver.StubServer

/**
 * The meetings feed's main ad (a native ad of the meetings place, every tenth swipe) opens
 * the full-screen native ad screen with the ad bound; its close button appears after the
 * countdown and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class NativeAdScreenTest : ServerTest() {

    @Test
    fun presentedNativeAdOpensTheFullScreenAdScreen() {
        // Boris without his VIP (a VIP sees no ads), in a feed of twelve women
        StubServer.shared().store().user(1002).json.addProperty("is_vip", false)
        val main = AppHost.mainScreen(1002)
        val feed = MeetingsJobs.feed(main)
        // the server names no other interval than the feed's own (10)
        repeat(10) {
            feed.binding.cardStackView.swipe()
            AppHost.settle(300)
        }

        val started = AppHost.started(YandexNativeContentActivity::class.java)
        assertEquals(288, started.getIntExtra("place_id", 0))

        val screen = Robolectric.buildActivity(YandexNativeContentActivity::class.java, started).setup().get()
        assertFalse(screen.isFinishing)
        assertEquals("Ad", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivClose).visibility)

        AppHost.settle(6000)
        val close = screen.findViewById<View>(R.id.ivClose)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(65, shadowOf(screen).resultCode)
    }
}
