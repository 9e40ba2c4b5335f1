package ru.jaltanor.mobile.ui.fragments

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.JobsDE
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.mvp.model.chat.ContactsRepository
import ru.jaltanor.mobile.mvp.presenter.ContactsPresenter
import stubserver.StubServer
import stubserver.handlers.ChatHandler

/**
 * J37: the messages tab (its native variant) lists the user's dialogs from the chat socket; the
 * contacts are kept by ContactsRepository, which the main screen starts.
 */
@RunWith(RobolectricTestRunner::class)
class ContactsJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        StubServer.shared().store().reset()
    }

    /** The messages tab's list, its repository started as the main screen starts it. */
    private fun openContacts(): Pair<RecyclerView, ContactsRepository> {
        JobsDE.signIn(1001)
        AppHost.settleUntil { Fotostrana.getChatService()?.socketService?.isSocketConnected == true }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ContactsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // started by the main screen (MainActivity3.onStart): the app's one ContactsRepository
        val field = ContactsPresenter::class.java.getDeclaredField("contactsRepository").apply { isAccessible = true }
        val repository = field.get(fragment.presenter) as ContactsRepository
        repository.onStart()
        return fragment.requireView().findViewById<RecyclerView>(R.id.rvContacts) to repository
    }

    @Test
    fun dialogsListShowsWhoWrote() {
        val store = StubServer.shared().store()
        ChatHandler.state(store).add(1003, 1001, "Hi Anna", store.now())
        val (list, _) = openContacts()

        AppHost.await({ "${list.adapter?.itemCount} contacts, socket ${Fotostrana.getChatService()?.socketService?.isSocketConnected}" }) { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        assertEquals("Vera", list.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Hi Anna", list.getChildAt(0).findViewById<TextView>(R.id.tvLastMessage).text.toString())
    }

    @Test
    fun aNewMessageMovesItsDialogToTheTopWithOneMoreUnread() {
        val store = StubServer.shared().store()
        ChatHandler.state(store).add(1002, 1001, "Hi from Boris", store.now())
        ChatHandler.state(store).add(1003, 1001, "Hi from Vera", store.now())
        val (_, repository) = openContacts()
        AppHost.await({ repository.contacts.map { it.id } }) { repository.contacts.map { it.id } == listOf("1003", "1002") }

        // Boris writes again from his own app
        val boris = store.openSession(store.user(1002), 3600)
        val socket = OkHttpClient().newWebSocket(
            Request.Builder().url(Fotostrana.getWebSocketAddress()).header("Cookie", "access_token=" + boris.token).build(),
            object : WebSocketListener() {}
        )
        socket.send("""{"controller":"webapp","method":"send_message","params":{"uid":"1001","message":"Again","uuid":"b1"}}""")

        AppHost.await({ repository.contacts.map { it.id to it.unread } }) { repository.contacts[0].id == "1002" }
        assertEquals(listOf("1002" to 2, "1003" to 1), repository.contacts.map { it.id to it.unread })
        socket.close(1000, null)
    }
}
