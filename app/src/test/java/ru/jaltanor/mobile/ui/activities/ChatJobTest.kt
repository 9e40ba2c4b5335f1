package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.JobsDE
import ru.jaltanor.mobile.R
import stubserver.StubServer
import stubserver.handlers.ChatHandler

/** J38: the one-to-one chat sends what the user types to the chat server and shows it in the dialog. */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest {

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
    fun typedMessageReachesTheServerAndShows() {
        JobsDE.signIn(1001)
        AppHost.settleUntil { Fotostrana.getChatService()?.socketService?.isSocketConnected == true }
        val intent = ChatActivity.newIntent(RuntimeEnvironment.getApplication(), "1002", "test")
        val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.opponentName)
        AppHost.await({ "${name.text}, finishing ${activity.isFinishing}, socket ${Fotostrana.getChatService()?.socketService?.isSocketConnected}" }) { name.text.toString() == "Boris" }

        activity.findViewById<EditText>(R.id.messageText).setText("Hello, Boris")
        activity.findViewById<android.view.View>(R.id.sendButton).performClick()

        val chat = ChatHandler.state(StubServer.shared().store())
        AppHost.await({ "no message" }) { chat.messages.isNotEmpty() }
        assertEquals("Hello, Boris", chat.messages[0].text)
        assertEquals(1002, chat.messages[0].toUserId)
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        AppHost.await({ rowTexts(recycler) }) { rowTexts(recycler).any { it.contains("Hello, Boris") } }
    }

    /** The texts of the dialog's rows, laid out on a phone-sized screen. */
    private fun rowTexts(recycler: RecyclerView): List<List<String>> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).map { texts(recycler.getChildAt(it)) }
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
