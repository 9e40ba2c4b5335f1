package ru.jaltanor.mobile.api.socket.event

import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import stubserver.StubServer
import stubserver.handlers.EventSocketHandler

/** J11: after sign-in the event socket is subscribed, and a server's event shows its popup over the app. */
@RunWith(RobolectricTestRunner::class)
class EventSocketTest : ServerTest() {

    @After
    fun reset() {
        EventSocket.disconnect()
    }

    @Test
    fun aServersEventShowsItsPopup() {
        AppHost.signIn(1001)
        val main = AppHost.launch()

        val notify = JsonParser.parseString(
            """{"author_id":1002,"author_name":"Boris","author_photo":"","author_sex":"m","common_notify_icon":"",
              |"common_notify_title":"Boris liked your photo","common_notify_text":"Have a look at his profile",
              |"common_notify_btn_text":"Open","common_notify_deeplink":"/user/profile?userId=1002"}""".trimMargin()
        ).asJsonObject
        val store = StubServer.shared().store()
        assertTrue(AppHost.settleUntil(5000) { EventSocketHandler.publish(store, "android", "android_common_notify", notify) > 0 })
        val title = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tvCommonPopupTitle)?.text?.toString() }
        assertTrue("shown: ${title()}; app ${androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState}; socket ${EventSocket.sockedState}", AppHost.settleUntil(5000) { title() == "Boris liked your photo" })
        assertEquals("Open", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.btnCommonPopup).text.toString())
        AppHost.close(main)
    }
}
