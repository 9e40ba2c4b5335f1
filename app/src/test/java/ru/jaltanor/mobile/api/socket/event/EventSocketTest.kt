package ru.jaltanor.mobile.api.socket.event

import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.api.socket.event.data.events.SocketEventCommonNotify
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEvent
import ru.jaltanor.mobile.api.socket.event.data.events.base.SocketEventType
import stubserver.StubServer
import stubserver.handlers.EventSocketHandler

/** J11: after sign-in the event socket is subscribed, and a server event reaches the screens' listeners. */
@RunWith(RobolectricTestRunner::class)
class EventSocketTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        EventSocket.removeListener("test")
        EventSocket.disconnect()
        StubServer.shared().store().reset()
    }

    @Test
    fun signedInUserGetsTheServersEvents() {
        val received = mutableListOf<SocketEvent>()
        EventSocket.addListener("test", object : EventSocketListener {
            override fun onEventReceived(event: SocketEvent) {
                received.add(event)
            }
        })
        AppHost.signIn(1001)

        val notify = JsonParser.parseString(
            """{"author_id":1002,"author_name":"Boris","author_photo":"","author_sex":"m","common_notify_title":"Boris liked your photo"}"""
        ).asJsonObject
        val store = StubServer.shared().store()
        assertTrue(AppHost.settleUntil(5000) { EventSocketHandler.publish(store, "android", "android_common_notify", notify) > 0 })
        assertTrue(AppHost.settleUntil(5000) { received.isNotEmpty() })

        // (a socket of an earlier test's session may still be open and get it too)
        val event = received.first()
        assertEquals(SocketEventType.CommonNotify, event.type)
        assertEquals("Boris", (event.data as SocketEventCommonNotify).authorName)
    }
}
