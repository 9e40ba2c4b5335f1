package ru.jaltanor.mobile.ui.fragments

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer
import stubserver.handlers.ChatHandler

/**
 * The messages tab (its native variant, in the config's simple mode) lists the user's dialogs
 * from the chat socket, as ContactsRepository keeps them while the main screen is started.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsJobTest : ServerTest() {

    /** The messages tab's list, opened from the main screen's bottom bar. */
    private fun openContacts(): MainActivity3 {
        StubServer.shared().store().section("config").asJsonObject.addProperty("is_simple_fs", true)
        val main = AppHost.mainScreen(1001)
        AppHost.tab(main, FsBottomNavigationTab.Messages)
        return main
    }

    /** The names and last messages the list shows, top first. */
    private fun rows(list: RecyclerView): List<Pair<String, String>> = (0 until list.childCount).map {
        val row = list.getChildAt(it)
        row.findViewById<TextView>(R.id.tvName).text.toString() to row.findViewById<TextView>(R.id.tvLastMessage).text.toString()
    }

    @Test
    fun dialogsListShowsWhoWrote() {
        val store = StubServer.shared().store()
        ChatHandler.state(store).add(1003, 1001, "Hi Anna", store.now())
        val list = openContacts().findViewById<RecyclerView>(R.id.rvContacts)

        AppHost.await({ "${rows(list)}, socket ${Fotostrana.getChatService()?.socketService?.isSocketConnected}" }) { rows(list).isNotEmpty() }
        assertEquals(listOf("Vera" to "Hi Anna"), rows(list))
    }

    @Test
    fun aNewMessageMovesItsDialogToTheTopWithOneMoreUnread() {
        val store = StubServer.shared().store()
        ChatHandler.state(store).add(1002, 1001, "Hi from Boris", store.now())
        ChatHandler.state(store).add(1003, 1001, "Hi from Vera", store.now())
        val main = openContacts()
        val list = main.findViewById<RecyclerView>(R.id.rvContacts)
        AppHost.await({ rows(list) }) { rows(list).map { it.first } == listOf("Vera", "Boris") }

        // Boris writes again from his own app
        val socket = borisWrites("Again")

        AppHost.await({ rows(list) }) { rows(list) == listOf("Boris" to "Again", "Vera" to "Hi from Vera") }
        // the tab's badge counts the unread messages: Boris's two and Vera's one
        val badge = main.bnvTabs.getTabView(FsBottomNavigationTab.Messages)!!
        AppHost.await({ AppHost.texts(badge) }) { AppHost.texts(badge).contains("3") }
        socket.close(1000, null)
    }

    @Test
    fun aMessageFromANewSenderAddsItsDialog() {
        val store = StubServer.shared().store()
        ChatHandler.state(store).add(1003, 1001, "Hi from Vera", store.now())
        val list = openContacts().findViewById<RecyclerView>(R.id.rvContacts)
        AppHost.await({ rows(list) }) { rows(list).map { it.first } == listOf("Vera") }

        // Boris, not in the list, writes: the list is asked again and replaced
        val socket = borisWrites("Hello")

        AppHost.await({ rows(list) }) { rows(list) == listOf("Boris" to "Hello", "Vera" to "Hi from Vera") }
        socket.close(1000, null)
    }

    /** Boris, from his own app, writes to Anna on the chat socket; the test closes the socket. */
    private fun borisWrites(text: String): WebSocket {
        val store = StubServer.shared().store()
        val boris = store.openSession(store.user(1002), 3600)
        val socket = OkHttpClient().newWebSocket(
            Request.Builder().url(Fotostrana.getWebSocketAddress()).header("Cookie", "access_token=" + boris.token).build(),
            object : WebSocketListener() {}
        )
        socket.send("""{"controller":"webapp","method":"send_message","params":{"uid":"1001","message":"$text","uuid":"$text"}}""")
        return socket
    }
}
