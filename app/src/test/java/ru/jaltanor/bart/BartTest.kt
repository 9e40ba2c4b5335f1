/*
 * Runs the Bart client against an in-process stub server. Each client is built with a config whose
 * Cookie header carries a session opened in the server's store, so the server knows the caller.
 * Calls are chained through callbacks, and waitFor runs the main looper until those callbacks have
 * set the test's variables.
 */
package ru.jaltanor.bart

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.bart.data.BartError
import ru.jaltanor.bart.data.event.BartEvent
import ru.jaltanor.bart.data.response.BartResult
import ru.jaltanor.bart.data.response.http.OnlineUserBartHttpResponse
import ru.jaltanor.bart.data.response.http.SendMessageBartHttpResponse
import stubserver.StubServer

/**
 * The night-chat client against the server stand-in: two users join a room over the socket, one
 * sends a message over HTTP, the other receives it as a room event, and the online users are read.
 */
@RunWith(RobolectricTestRunner::class)
class BartTest {

    private val url = StubServer.startInProcess()
    private val store = StubServer.shared().store()

    private fun config(cookie: String) = BartConfig(
        controller = "bartchat",
        urlPath = "night/service/chat",
        serviceId = 24L,
        socketUrl = url.replaceFirst("http", "ws") + "bart/socket",
        httpUrl = url,
        headers = mapOf("Cookie" to cookie, "Origin" to url)
    )

    private fun signedIn(login: String): Bart {
        val session = store.openSession(store.userByLogin(login), 3600)
        return Bart().apply { init(config("uid=${session.userId}; hw=${session.cookieHash}")) }
    }

    /**
     * Polls for up to 10 s of wall-clock time. Each round idles the main looper so callbacks
     * posted there can run, and assertTrue fails once the deadline has passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun messageReachesTheRoomAndOnlineUsersAreListed() {
        val roomId = 501L
        val anna = signedIn("anna@example.org")
        // Picks any seed user other than anna. first throws if the store holds no such user.
        val other = store.users().first { it.string("email") != "anna@example.org" }
        val second = signedIn(other.string("email"))

        var joined = 0
        // join is sent only from connect's callback, so it follows the open connection. joined
        // reaches 2 once both joins have answered.
        anna.connect { anna.join(roomId) { joined++ } }
        second.connect { second.join(roomId) { joined++ } }
        waitFor { joined == 2 }

        val events = mutableListOf<BartEvent>()
        // The listener is added after both joins and before the send, so events.single() below
        // expects the message's event alone.
        second.addListener("test") { events.add(it) }
        var sent: SendMessageBartHttpResponse? = null
        anna.sendMessageHttp("Hello, night", roomId, onResponse = { sent = it })
        waitFor { sent != null && events.isNotEmpty() }

        assertEquals("Hello, night", sent!!.message)
        val event = events.single()
        assertEquals(roomId, event.roomId)
        // The room event and the HTTP answer carry the same message id.
        assertEquals(sent!!.messageId, event.data!!.id)
        assertEquals("Hello, night", event.data!!.text)
        assertEquals("Anna", event.data!!.authorName)

        var users: List<OnlineUserBartHttpResponse>? = null
        anna.getOnlineUsers(roomId, onResponse = { users = it })
        waitFor { users != null }
        // The list anna reads holds only the other user's name.
        assertEquals(listOf(other.string("name")), users!!.map { it.name })

        anna.close()
        second.close()
    }

    @Test
    fun aCallWithoutSessionFailsWithTheServersResult() {
        val bart = Bart().apply { init(config("uid=0; hw=none")) }
        var error: BartError? = null
        bart.sendMessageHttp("Hi", 501L, onFailure = { error = it })
        waitFor { error != null }
        // The failure must be a ResultError carrying AccessDenied. Any other error kind fails the
        // cast.
        assertEquals(BartResult.AccessDenied, (error as BartError.ResultError).result)
    }
}
