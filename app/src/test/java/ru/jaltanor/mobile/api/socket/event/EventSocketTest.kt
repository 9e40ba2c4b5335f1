/*
 * Drives the app end to end: signs account 1001 in, launches the main activity, then publishes an
 * android_common_notify event through EventSocketHandler on the shared StubServer and looks for
 * the popup among the windows of the window manager. The event's author_photo is empty, so the
 * icon view is expected to be GONE. The button click must remove the popup and start MainActivity3
 * with the link, which the test hands back to the main activity to open the profile of account
 * 1002. After each test EventSocket is disconnected, so the next one starts without a live socket.
 */
package ru.jaltanor.mobile.api.socket.event

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.ProfileNewActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import stubserver.StubServer
import stubserver.handlers.EventSocketHandler

/**
 * After sign-in the event socket is subscribed, and a server's event shows its popup over the
 * screen in front (an event without an icon shows none); its button follows the event's link
 * (here a user's profile) and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class EventSocketTest : ServerTest() {

    @After
    fun reset() {
        EventSocket.disconnect()
    }

    @Test
    fun aServersEventShowsItsPopupWhoseButtonFollowsTheLink() {
        AppHost.signIn(1001)
        val main = AppHost.launch()

        val notify = JsonParser.parseString(
            """{"author_id":1002,"author_name":"Boris","author_photo":"","author_sex":"m",
              |"common_notify_title":"Boris liked your photo","common_notify_text":"Have a look at his profile",
              |"common_notify_btn_text":"Open","common_notify_deeplink":"/user/profile?userId=1002"}""".trimMargin()
        ).asJsonObject
        val store = StubServer.shared().store()
        // settleUntil gets the publish as its condition with a 5000 ms limit, so the test fails if
        // publish never returns more than zero.
        assertTrue(AppHost.settleUntil(5000) { EventSocketHandler.publish(store, "android", "android_common_notify", notify) > 0 })
        val windows = Shadow.extract<ShadowWindowManagerImpl>(main.get().windowManager)
        // Searches every window the shadow window manager holds for a shown btnCommonPopup; it
        // yields null once the popup is gone, which the check after the click relies on.
        fun popup(): View? = windows.views.firstOrNull { it.findViewById<View>(R.id.btnCommonPopup)?.isShown == true }
        AppHost.await({ "windows ${windows.views}; socket ${EventSocket.sockedState}" }) { popup() != null }
        assertEquals("Boris liked your photo", popup()!!.findViewById<TextView>(R.id.tvCommonPopupTitle).text.toString())
        assertEquals(View.GONE, popup()!!.findViewById<View>(R.id.ivCommonPopupIcon).visibility)
        val button = popup()!!.findViewById<TextView>(R.id.btnCommonPopup)
        assertEquals("Open", button.text.toString())

        button.performClick()
        AppHost.settle(300)
        assertEquals(null, popup())
        // The intent started by the click is taken and delivered to the running main activity by
        // hand, since Robolectric does not launch started activities on its own.
        val link: Intent = AppHost.started(MainActivity3::class.java)
        main.newIntent(link)
        val profile = AppHost.open(ProfileNewActivity::class.java)
        AppHost.await({ AppHost.texts(profile) }) { AppHost.texts(profile).any { it.startsWith("Boris") } }
        AppHost.close(main)
    }
}
