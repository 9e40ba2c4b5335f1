package ru.jaltanor.mobile.ui.activities.nightchat

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.rowTexts
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroChatActivity
import ru.jaltanor.mobile.ui.activities.nightchat.ero.NightChatEroPhotosActivity
import ru.jaltanor.mobile.ui.dialogs.nightchat.ero.NightChatEroGiftsBottomSheetDialogFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroChatFragment
import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroSearchFragment
import ru.jaltanor.mobile.utils.Deeplinks

/**
 * The bot chat's first search opens the chat with the server's next bot, which greets the
 * user, and the bot answers what the user writes; its toolbar opens the bot's album, whose photos
 * gifts bought for coins open.
 */
@RunWith(RobolectricTestRunner::class)
class NightChatEroSearchTest : ServerTest() {

    @Test
    fun theNextBotGreetsAndAnswers() {
        AppHost.launch(1002)
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_NIGHT_CHAT_START_ERO)
        val start = AppHost.open(NightChatStartActivity::class.java)
        AppHost.settle(300)
        val search = start.supportFragmentManager.fragments.filterIsInstance<NightChatEroSearchFragment>().single()
        val button = search.requireView().findViewById<View>(R.id.btnStartSearch)
        AppHost.await({ PromoJobs.describe(start) }) { button.isShown && button.isEnabled }

        // the blocked-user state is the dark chat's: the bot chat's search never shows it
        assertFalse(search.requireView().findViewById<View>(R.id.btnToMeetings).isShown)
        button.performClick()
        AppHost.await({ PromoJobs.describe(start) }) { shadowOf(start).peekNextStartedActivity() != null }
        val intent = shadowOf(start).nextStartedActivity
        assertEquals(NightChatEroChatActivity::class.java.name, intent.component!!.className)
        val chat = Robolectric.buildActivity(NightChatEroChatActivity::class.java, intent).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)
        AppHost.await({ PromoJobs.describe(chat) }) {
            chat.findViewById<TextView>(R.id.tvName).text.toString() == "Lina" && "Hi, I'm Lina. Glad you wrote!" in PromoJobs.rowTexts(list)
        }

        chat.findViewById<EditText>(R.id.etMessage).setText("Hello, Lina")
        chat.findViewById<View>(R.id.ibSend).performClick()

        AppHost.await({ PromoJobs.rowTexts(list) }) { "Tell me more about yourself." in PromoJobs.rowTexts(list) }
        assertEquals(1, PromoJobs.rowTexts(list).count { it == "Hello, Lina" })
        // one message is far from the message limit: its notice stays hidden
        assertFalse(chat.findViewById<View>(R.id.tvLimitTitle).isShown)
        assertFalse(chat.isFinishing)

        // the toolbar opens the bot's album, which lists both its photos
        chat.findViewById<View>(R.id.llToolbar).performClick()
        val album = AppHost.open(NightChatEroPhotosActivity::class.java).findViewById<RecyclerView>(R.id.rvPhotos)
        AppHost.await({ album.adapter?.itemCount }) { AppHost.rows(album).size == 2 }
    }

    /** The search's first request failing (the server answers 500): the start button shows again for another try. */
    @Test
    fun aFailedSearchShowsTheStartButtonAgain() {
        AppHost.launch(1002)
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_NIGHT_CHAT_START_ERO)
        val start = AppHost.open(NightChatStartActivity::class.java)
        val button = start.findViewById<View>(R.id.btnStartSearch)
        AppHost.await({ PromoJobs.describe(start) }) { button.isShown && button.isEnabled }
        val web = StubServer.shared().mockWebServer()
        val served = web.dispatcher
        web.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if ("eroBot.getBotsList" in request.path!!) MockResponse().setResponseCode(500) else served.dispatch(request)
        }
        try {
            button.performClick()
            AppHost.await({ PromoJobs.describe(start) }) { button.isShown && button.isEnabled }
        } finally {
            web.dispatcher = served
        }
    }

    /** Five messages to the bot before its answer (the bot's messages limit) show the limit notice; its answer hides it. */
    @Test
    fun fiveMessagesBeforeTheBotsAnswerShowTheLimit() {
        val chat = greetedChat()
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)
        for (i in 1..5) send(chat, "Message $i")
        val limit = chat.findViewById<View>(R.id.rlLimit)
        AppHost.await({ PromoJobs.rowTexts(list) }) { limit.isShown }
        AppHost.await({ PromoJobs.rowTexts(list) }) { "Tell me more about yourself." in PromoJobs.rowTexts(list) }
        assertFalse(limit.isShown)
    }

    /** The bot's second answer brings its "See the photos" row (none of its photos open): the row opens the bot's photos. */
    @Test
    fun seeThePhotosOpensTheBotsPhotos() {
        val chat = greetedChat()
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)
        send(chat, "Hello, Lina")
        AppHost.await({ PromoJobs.rowTexts(list) }) { "Tell me more about yourself." in PromoJobs.rowTexts(list) }
        send(chat, "I like music")
        AppHost.await({ PromoJobs.rowTexts(list) }, 10000) { "See the photos" in PromoJobs.rowTexts(list) }
        AppHost.shown(list).single { it.id == R.id.llButtonContainer }.performClick()
        val album = AppHost.open(NightChatEroPhotosActivity::class.java).findViewById<RecyclerView>(R.id.rvPhotos)
        AppHost.await({ album.adapter?.itemCount }) { AppHost.rows(album).size == 2 }
    }

    /** The chat's Gifts button, the Rose (10) tapped: paid from the coins the chat shows, it opens one of Lina's two locked photos. */
    @Test
    fun aGiftFromTheChatOpensTheBotsNextPhoto() {
        val chat = greetedChat()
        val balance = chat.findViewById<TextView>(R.id.tvBalance)
        val gifts = chat.findViewById<View>(R.id.flGiftSend)
        AppHost.await({ PromoJobs.describe(chat) }) { gifts.isShown && balance.text.toString() == "120" }
        gifts.performClick()
        val fragment = chat.supportFragmentManager.fragments.filterIsInstance<NightChatEroChatFragment>().single()
        fun sheet() = fragment.childFragmentManager.fragments.filterIsInstance<NightChatEroGiftsBottomSheetDialogFragment>().firstOrNull()
        fun rows() = sheet()?.view?.findViewById<RecyclerView>(R.id.rvGifts)?.let { AppHost.rows(it) }.orEmpty()
        AppHost.await({ rows().map(AppHost::texts) }) { rows().size == 2 }
        rows()[0].performClick()
        AppHost.await({ PromoJobs.describe(chat) }) { sheet() == null && balance.text.toString() == "110" }

        chat.findViewById<View>(R.id.llToolbar).performClick()
        val album = AppHost.open(NightChatEroPhotosActivity::class.java).findViewById<RecyclerView>(R.id.rvPhotos)
        AppHost.await({ AppHost.rows(album).map(AppHost::texts) }) {
            AppHost.rows(album).size == 2 && AppHost.rows(album).count { it.findViewById<View>(R.id.btnUnlock).isShown } == 1
        }
    }

    /** The bot chat the launcher's link reaches, once the bot greeted. */
    private fun greetedChat(): NightChatEroChatActivity {
        AppHost.launch(1002)
        AppHost.openLink(Deeplinks.BASE_URL + Deeplinks.PATH_NIGHT_CHAT_START_ERO)
        val start = AppHost.open(NightChatStartActivity::class.java)
        val button = start.findViewById<View>(R.id.btnStartSearch)
        AppHost.await({ PromoJobs.describe(start) }) { button.isShown && button.isEnabled }
        button.performClick()
        val chat = AppHost.open(NightChatEroChatActivity::class.java)
        val list = chat.findViewById<RecyclerView>(R.id.rvChat)
        AppHost.await({ PromoJobs.describe(chat) }) { "Hi, I'm Lina. Glad you wrote!" in PromoJobs.rowTexts(list) }
        return chat
    }

    private fun send(chat: NightChatEroChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.etMessage).setText(text)
        chat.findViewById<View>(R.id.ibSend).performClick()
    }
}
