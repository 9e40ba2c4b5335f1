package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import crocodile8.image_picker_plus.ImagePickerActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.adapters.holder.chat.PhotoMessageHolder
import java.io.File
import java.io.FileOutputStream
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.Fotostrana
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import com.google.gson.JsonObject
import stubserver.StubServer
import stubserver.handlers.ChatHandler

/** The one-to-one chat, opened from the messages tab's dialog row, sends what the user types, and a photo from the gallery, to the chat server and shows them in the dialog. */
@RunWith(RobolectricTestRunner::class)
class ChatJobTest : ServerTest() {

    /** One of them wrote (Boris, unless [from] says Anna); Anna opens his dialog from the messages tab (its native list, the config's simple mode). */
    private fun openBorisChat(from: Int = 1002, to: Int = 1001, text: String = "Hi Anna"): ChatActivity {
        val store = StubServer.shared().store()
        (store.section("config") as JsonObject).addProperty("is_simple_fs", true)
        ChatHandler.state(store).add(from, to, text, store.now())
        val main = AppHost.mainScreen(1001)
        AppHost.tab(main, FsBottomNavigationTab.Messages)
        val contacts = main.findViewById<RecyclerView>(R.id.rvContacts)
        AppHost.await({ "socket ${Fotostrana.getChatService()?.socketService?.isSocketConnected}" }) { contacts.childCount == 1 }
        contacts.getChildAt(0).performClick()
        val activity = AppHost.open(ChatActivity::class.java)
        val name = activity.findViewById<TextView>(R.id.opponentName)
        AppHost.await({ "${name.text}, finishing ${activity.isFinishing}, socket ${Fotostrana.getChatService()?.socketService?.isSocketConnected}" }) { name.text.toString() == "Boris" }
        return activity
    }

    @Test
    fun typedMessageReachesTheServerAndShows() {
        val activity = openBorisChat()
        val chat = ChatHandler.state(StubServer.shared().store())
        activity.findViewById<EditText>(R.id.messageText).setText("Hello, Boris")
        activity.findViewById<android.view.View>(R.id.sendButton).performClick()

        AppHost.await({ "no message" }) { chat.messages.size == 2 }
        assertEquals("Hello, Boris", chat.messages[1].text)
        assertEquals(1002, chat.messages[1].toUserId)
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        AppHost.await({ rowTexts(recycler) }) { rowTexts(recycler).any { it.contains("Hello, Boris") } }

        // a photo from the gallery: the camera button, the gallery choice, the picker's answer
        activity.findViewById<View>(R.id.ibCamera).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pick).setup().get()
        val gallery = shadowOf(picker).nextStartedActivityForResult.intent
        val image = File(activity.cacheDir, "beach.png")
        FileOutputStream(image).use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        AppHost.await({ "picker open" }) { picker.isFinishing }
        shadowOf(activity).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // the server keeps the photo and sends it on as a message; the chat shows it
        AppHost.await({ "${chat.messages.size} messages; toast ${ShadowToast.getTextOfLatestToast()}" }) { chat.messages.size == 3 }
        assertEquals("", chat.messages[2].text)
        OkHttpClient().newCall(Request.Builder().url(StubServer.shared().baseUrl() + "chat/photos/1.jpg").build()).execute().use { assertEquals(200, it.code) }
        AppHost.await({ rowTexts(recycler) }) { photoRows(recycler) == 1 }
    }

    @Test
    fun aRemovedMessageShowsAsDeleted() {
        val activity = openBorisChat()
        val chat = ChatHandler.state(StubServer.shared().store())
        activity.findViewById<EditText>(R.id.messageText).setText("Hello, Boris")
        activity.findViewById<View>(R.id.sendButton).performClick()
        // the server's answer gives the message its id and its time in place of "sending"
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        val sending = activity.getString(R.string.chat_sending)
        AppHost.await({ rowTexts(recycler) }) { rowTexts(recycler).any { it.contains("Hello, Boris") && !it.contains(sending) } }

        // a long press on the message and "Remove message": the server removes it and its row says it was deleted
        rows(recycler).first { texts(it).contains("Hello, Boris") }.performLongClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val deleted = activity.getString(R.string.chat_message_removed_row)
        AppHost.await({ rowTexts(recycler) }) { rowTexts(recycler).none { it.contains("Hello, Boris") } && rowTexts(recycler).any { it.contains(deleted) } }
        AppHost.await({ "not removed on the server" }) { chat.messages.single { it.text == "Hello, Boris" }.removed }
    }

    @Test
    fun aMessageTheOpponentReadsShowsAsRead() {
        // Anna wrote first and Boris has not read it yet: her message is the dialog's only one
        val activity = openBorisChat(from = 1001, to = 1002, text = "Hi Boris")
        val store = StubServer.shared().store()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        AppHost.await({ rowTexts(recycler) }) { rowTexts(recycler).any { it.contains("Hi Boris") } }

        // Boris, on his own device, reads it
        val boris = OkHttpClient().newWebSocket(Request.Builder().url(StubServer.shared().baseUrl().replaceFirst("http", "ws") + ChatHandler.SOCKET_PATH.substring(1))
            .header("Cookie", "access_token=" + store.openSession(store.user(1002), 3600).token).build(), object : okhttp3.WebSocketListener() {})
        boris.send("{\"controller\":\"chat\",\"method\":\"remove_notify\",\"params\":{\"uid\":1001}}")

        // Anna's message shows as read
        val read = { rows(recycler).filter { texts(it).contains("Hi Boris") }.mapNotNull { it.findViewById<android.widget.ImageView>(R.id.stateImage)?.drawable }
            .map { shadowOf(it).createdFromResId } }
        try {
            AppHost.await({ "state icons ${read()}" }) { read() == listOf(R.drawable.message_read) }
        } finally {
            boris.cancel()
        }
    }

    private fun photoRows(recycler: RecyclerView) = rows(recycler).count { recycler.getChildViewHolder(it) is PhotoMessageHolder }

    /** The texts of the dialog's rows. */
    private fun rowTexts(recycler: RecyclerView): List<List<String>> = rows(recycler).map { texts(it) }

    /** The dialog's rows, laid out on a phone-sized screen. */
    private fun rows(recycler: RecyclerView): List<View> {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
