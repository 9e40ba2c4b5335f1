package ru.jaltanor.mobile.ui.activities.nightchat

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.rowTexts
import ru.jaltanor.mobile.ui.activities.nightchat.dark.NightChatDarkChatActivity
import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkSearchFragment
import ru.jaltanor.mobile.utils.Deeplinks
import stubserver.StubServer
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A search in the dark chat meets the user waiting in a room; the chat opens and stays past
 * the wait for a partner, the partner's message shows and the answer goes to the partner once;
 * the partner's skip ends the chat.
 */
@RunWith(RobolectricTestRunner::class)
class NightChatDarkSearchTest : ServerTest() {

    private val partners = mutableListOf<WebSocket>()
    private val base = StubServer.shared().baseUrl()

    @After
    fun reset() {
        partners.forEach { it.cancel() }
    }

    private fun cookie(userId: Int): String {
        val store = StubServer.shared().store()
        return "uid=$userId; hw=" + store.openSession(store.user(userId), 3600).cookieHash
    }

    /** [userId], on their own device, searches and waits in [roomId] on the chat socket; returns what the socket hears. */
    private fun waitsInRoom(userId: Int, roomId: Int): List<String> {
        MeetingsJobs.callAs(userId, "anonymousChat.findConversation?chat_type=1", "{}")
        val heard = CopyOnWriteArrayList<String>()
        partners += OkHttpClient().newWebSocket(Request.Builder().url(base.replaceFirst("http", "ws") + "bart/socket").header("Cookie", cookie(userId)).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { heard.add(text) }
            })
        partners.last().send("{\"controller\":\"bartchat\",\"method\":\"join\",\"params\":{\"service_id\":24,\"room_id\":$roomId}}")
        AppHost.await({ heard }, 20000) { heard.isNotEmpty() }
        return heard
    }

    @Test
    fun searchMeetsTheWaitingUserAndTheyTalk() {
        // anna, on her own device, searches first and waits in her room on the chat socket
        val heard = waitsInRoom(1001, 100)
        val cookie = cookie(1001)

        AppHost.launch(1002)
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_NIGHT_CHAT_START_DARK)
        val start = AppHost.open(NightChatStartActivity::class.java)
        val search = start.supportFragmentManager.fragments.filterIsInstance<NightChatDarkSearchFragment>().single()
        val button = search.requireView().findViewById<View>(R.id.btnStartSearch)
        AppHost.await({ PromoJobs.describe(start) }) { button.isShown }
        button.performClick()

        AppHost.await({ PromoJobs.describe(start) }, 20000) { shadowOf(start).peekNextStartedActivity() != null }
        val intent = shadowOf(start).nextStartedActivity
        assertEquals(NightChatDarkChatActivity::class.java.name, intent.component!!.className)
        val chat = Robolectric.buildActivity(NightChatDarkChatActivity::class.java, intent).setup().get()
        AppHost.settle(11000) // past the wait for a partner

        // the partner speaks first: the app loads the room's older messages when its first row shows,
        // from that row's id; a row of its own sending has none, and the load from the newest then
        // clears the list, dropping a message that came while it was under way
        val hello = "{\"type\":\"message_text\",\"data\":{\"text\":\"${URLEncoder.encode("Hello!", "UTF-8")}\",\"sender_id\":1001}}"
        OkHttpClient().newCall(Request.Builder().header("Cookie", cookie)
            .url(base + "night/service/chat/send_message?service_id=24&room_id=100&text=" + URLEncoder.encode(hello, "UTF-8"))
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)
        // what crosses the chat's web sockets is handled on their threads, which a loaded machine slows
        AppHost.await({ PromoJobs.rowTexts(list) }, 20000) { "Hello!" in PromoJobs.rowTexts(list) }

        chat.findViewById<EditText>(R.id.etMessage).setText("Hi, stranger")
        chat.findViewById<View>(R.id.ibSend).performClick()
        AppHost.await({ heard }, 20000) { heard.any { "Hi%2C+stranger" in it } }
        AppHost.await({ PromoJobs.rowTexts(list) }) { "Hi, stranger" in PromoJobs.rowTexts(list) }

        assertEquals(1, PromoJobs.rowTexts(list).count { it == "Hi, stranger" })
        assertTrue("Hello!" in PromoJobs.rowTexts(list))
        assertTrue(chat.isFinishing.not())
        // a running chat shows the chat alone: no empty, ended or reconnecting state
        for (id in listOf(R.id.tvEmptyTitle, R.id.tvSkipTitle, R.id.tvSkipInfo, R.id.ncConnection)) {
            assertFalse(chat.resources.getResourceEntryName(id), chat.findViewById<View>(id).isShown)
        }
        assertTrue(list.isShown)

        // anna skips: the app hears it from the room and shows that she has left
        MeetingsJobs.callAs(1001, "anonymousChat.skip?room_id=100", "{}")
        AppHost.await({ PromoJobs.describe(chat) }, 20000) { chat.findViewById<View>(R.id.tvSkipInfo).isShown }
    }

    /**
     * A new chat shows "No messages yet" and its time left counting down; a skip reaches the partner
     * once; after it, "Back to the search" finds the next user waiting and opens the chat with them.
     */
    @Test
    fun aNewChatIsEmptyAndBackToTheSearchOpensTheNextChat() {
        val heard = waitsInRoom(1001, 100)
        AppHost.launch(1002)
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_NIGHT_CHAT_START_DARK)
        val starting = Robolectric.buildActivity(NightChatStartActivity::class.java, AppHost.started(NightChatStartActivity::class.java)).setup()
        val start = starting.get()
        val button = start.findViewById<View>(R.id.btnStartSearch)
        AppHost.await({ PromoJobs.describe(start) }) { button.isShown }
        button.performClick()
        AppHost.await({ PromoJobs.describe(start) }, 20000) { shadowOf(start).peekNextStartedActivity() != null }
        val intent = shadowOf(start).nextStartedActivity
        starting.pause()
        val chat = Robolectric.buildActivity(NightChatDarkChatActivity::class.java, intent).setup().get()
        AppHost.await({ PromoJobs.describe(chat) }) { chat.findViewById<View>(R.id.tvEmptyTitle).isShown }
        // the time left counts down as mm:ss
        val timer = chat.findViewById<android.widget.TextView>(R.id.tvTimer)
        AppHost.await({ timer.text }) { timer.isShown && timer.text.matches(Regex("0[0-3]:[0-5]\\d")) }
        val left = timer.text.toString()
        AppHost.await({ timer.text }) { timer.text.toString() < left }

        chat.findViewById<View>(R.id.btnSkip).performClick()
        val back = chat.findViewById<View>(R.id.btnSkipReturnSearch)
        AppHost.await({ PromoJobs.describe(chat) }) { back.isShown }
        AppHost.settle(2000)
        assertEquals(heard.toString(), 1, heard.count { "sender" in it })
        waitsInRoom(1003, 101)
        back.performClick()
        shadowOf(start).receiveResult(intent, shadowOf(chat).resultCode, shadowOf(chat).resultIntent)
        starting.resume()
        AppHost.await({ PromoJobs.describe(start) }, 20000) { shadowOf(start).peekNextStartedActivity() != null }
        assertEquals(NightChatDarkChatActivity::class.java.name, shadowOf(start).nextStartedActivity.component!!.className)
    }
}
