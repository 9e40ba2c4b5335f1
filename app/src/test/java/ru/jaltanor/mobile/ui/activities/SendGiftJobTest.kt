package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.webkit.WebView
import android.widget.TextView
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import ru.jaltanor.mobile.ui.adapters.holder.chat.GiftMessageOutHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import stubserver.StubServer
import stubserver.handlers.ChatHandler
import java.net.URLDecoder

/**
 * The chat's gift button opens the site's gift room for the chat's user, with the server's
 * gifts; giving the chosen one orders it for that user, paid from the balance, and it reaches that
 * user's chat, its row showing the gift's picture; once the balance falls short, the top-up offer shows instead.
 */
@RunWith(RobolectricTestRunner::class)
class SendGiftJobTest : ServerTest() {

    @Test
    fun chosenGiftIsOrderedForTheRecipient() {
        AppHost.mainScreen(1001)
        AppHost.openLink("fsapp://fotostrana.app/main/messenger?chatId=1002")
        val chat = AppHost.open(ChatActivity::class.java)
        chat.findViewById<android.view.View>(R.id.giftButton).performClick()
        val room = AppHost.open(GiftRoomWebActivity::class.java)

        // the page the server gives the web view
        val webView = room.findViewById<WebView>(R.id.webView)
        val page = AppHost.page(webView).body!!.string()
        assertTrue(page, page.contains("Gifts for Boris"))

        // the Teddy bear's button: the bridge call it makes
        val button = Regex("<button onclick=\"([^\"]*)\">Give Teddy bear</button>").find(page)!!.groupValues[1].replace("&quot;", "\"")
        val (command, callback, json) = Regex("call\\('(\\w+)', (\\d+), '(.*)'\\)").find(button)!!.destructured
        val bridge = shadowOf(webView).getJavascriptInterface("webviewBridgeCaller")
        fun give() = bridge.javaClass.getMethod("call", String::class.java, Int::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, command, callback.toInt(), json)
        give()

        val order = AppHost.request("billing.mobileBuy")
        val form = URLDecoder.decode(order.body.clone().readUtf8(), "UTF-8")
        assertTrue(form, form.contains("serviceId=3002"))
        assertTrue(form, form.contains("\"recipient_id\":\"1002\""))
        // the balance (40) covers it: paid, the page hears it was bought, and Boris has the gift
        AppHost.await({ shadowOf(webView).lastEvaluatedJavascript }) { shadowOf(webView).lastEvaluatedJavascript?.contains("error:false") == true }
        val store = StubServer.shared().store()
        assertEquals(15, store.user(1001).json.get("balance").asInt)
        val gifts = ChatHandler.state(store).messages.filter { it.authorId == 1001 && it.toUserId == 1002 }
        assertEquals(1, gifts.size)
        // the chat shows the gift's row with its picture
        val rows = chat.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        fun picture() = AppHost.rows(rows).firstOrNull { rows.getChildViewHolder(it) is GiftMessageOutHolder }?.findViewById<ImageView>(R.id.image)?.drawable
        AppHost.await({ picture() }, 10000) { picture() is BitmapDrawable }

        // the second bear: 15 falls short, so the top-up offer shows and nothing is given
        give()
        AppHost.await({ AppHost.texts(room) }) { room.supportFragmentManager.findFragmentByTag("addPurchase")?.view != null }
        val offer = room.supportFragmentManager.findFragmentByTag("addPurchase")!!.requireView()
        assertEquals(room.getString(R.string.add_purchase_info, "10", "Teddy bear"), offer.findViewById<TextView>(R.id.purchaseInfo).text.toString())
        assertEquals(15, store.user(1001).json.get("balance").asInt)
    }

    /** Boris opens Vera's profile, her photo, and taps Gift: the gift room for Vera. */
    @Test
    fun thePhotoViewersGiftOpensTheGiftRoomForTheProfilesUser() {
        AppHost.mainScreen(1002)
        val profile = AppHost.profile(1003, "Vera")
        val blocks = profile.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvBlocks)
        AppHost.await({ blocks.childCount }) { blocks.childCount > 0 }
        blocks.getChildAt(0).performClick()
        val viewer = AppHost.open(ProfilePhotoViewerActivity::class.java)
        val gift = viewer.findViewById<android.view.View>(R.id.ivGift)
        AppHost.await({ AppHost.texts(viewer) }) { gift.isShown }
        gift.performClick()
        val room = AppHost.open(GiftRoomWebActivity::class.java)

        val webView = room.findViewById<WebView>(R.id.webView)
        val page = AppHost.page(webView).body!!.string()
        assertTrue(page, page.contains("Gifts for Vera"))
    }
}
