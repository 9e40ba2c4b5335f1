package ru.jaltanor.mobile.ui.fragments

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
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

    @Test
    fun dialogsListShowsWhoWrote() {
        val store = StubServer.shared().store()
        ChatHandler.state(store).add(1003, 1001, "Hi Anna", store.now())
        JobsDE.signIn(1001)
        JobsDE.settleUntil { Fotostrana.getChatService()?.socketService?.isSocketConnected == true }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ContactsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // started by the main screen (MainActivity3.onStart): the app's one ContactsRepository
        val repository = ContactsPresenter::class.java.getDeclaredField("contactsRepository").apply { isAccessible = true }
        (repository.get(fragment.presenter) as ContactsRepository).onStart()

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvContacts)
        JobsDE.await({ "${list.adapter?.itemCount} contacts, socket ${Fotostrana.getChatService()?.socketService?.isSocketConnected}" }) { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        assertEquals("Vera", list.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("Hi Anna", list.getChildAt(0).findViewById<TextView>(R.id.tvLastMessage).text.toString())
    }
}
