package ru.jaltanor.mobile.ui.main.meetings

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.MeetingsJobs
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.rowTexts
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.models.meetings.CardUser
import ru.jaltanor.mobile.ui.dialogs.superlike.SuperlikeStoreDialogFragment
import standin.PlayStore
import stubserver.StubServer
import stubserver.handlers.BillingHandler

/**
 * The card shows the superlikes the server has left for the day; the card's superlike sends
 * one, and with none left the superlike store opens for that user with the store's superlike packs
 * at Play's prices, where an unpaid pack ends as the user's cancel and a paid one adds its superlikes.
 */
@RunWith(RobolectricTestRunner::class)
class SuperlikesJobTest : ServerTest() {

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theLastSuperlikeOfTheDayOpensTheStore() {
        // Anna has used the app before: the feed knows her gender from the start and gives her cards a superlike
        MeetingsJobs.mainScreenController(1001).pause().stop().destroy()
        val main = MeetingsJobs.launch().get()
        val feed = MeetingsJobs.feed(main)
        val card = feed.cardManager.topView
        assertEquals("1", card.findViewById<TextView>(R.id.tvSuperlikeBadge).text.toString())

        card.findViewById<View>(R.id.ibSuperlikeBg).performClick()
        val sent = ru.jaltanor.mobile.AppHost.request("mobileMeeting.postEvent").body.clone().readUtf8()
        assertTrue(sent, sent.contains("\"type\":\"superlike\"") && sent.contains("\"id\":\"1002\""))
        fun store() = feed.childFragmentManager.findFragmentByTag("superlikeStore") as? SuperlikeStoreDialogFragment
        AppHost.await({ AppHost.texts(main) }) { store()?.view != null }
        val view = store()!!.requireView()
        assertEquals(main.getString(R.string.superlike_dialog_store_info, "Boris"), view.findViewById<TextView>(R.id.bottomTitle).text.toString())
        // the store's superlike pack replaces the three empty places
        val packs = view.findViewById<RecyclerView>(R.id.storeList)
        AppHost.await({ packs.adapter?.itemCount }) { packs.adapter?.itemCount == 1 }
        // on a phone's screen the pack's price button shows whole in the store's window
        AppHost.settle(300)
        val price = packs.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.button)
        val shown = Rect()
        assertTrue("$shown", price != null && price.getGlobalVisibleRect(shown) && shown.height() == price.height)
        val texts = PromoJobs.rowTexts(packs)
        assertTrue(texts.toString(), texts.any { it.contains("5") } && "149 ₽" in texts)

        // the pack at Play's price; unpaid, the purchase ends as the user's cancel: the store stays, with no error
        ShadowToast.reset()
        val spinner = view.findViewById<View>(R.id.spinner)
        packs.getChildAt(0).findViewById<View>(R.id.button).performClick()
        assertTrue(spinner.isShown)
        AppHost.await({ AppHost.texts(view) }) { !spinner.isShown }
        assertTrue(store()!!.isVisible)
        assertNull(ShadowToast.getTextOfLatestToast())

        // paid at Play: the pack's 5 superlikes come to the card, and the next superlike is made with one of them
        PlayStore.payNextPurchase("paid-superlikes")
        BillingHandler.payStorePurchase(StubServer.shared().store(), "paid-superlikes")
        AppHost.rows(packs).first().findViewById<View>(R.id.button).performClick()
        // until the feed's reload (asked at the first superlike) lands, the card on top may be the end-of-feed card, with no badge
        fun badge() = feed.cardManager.topView?.findViewById<TextView>(R.id.tvSuperlikeBadge)?.text?.toString()
        AppHost.await({ badge() }) { badge() == "5" }
        feed.cardManager.topView.findViewById<View>(R.id.ibSuperlikeBg).performClick()
        AppHost.await({ badge() }) { badge() == "4" }
        assertEquals(4, StubServer.shared().store().user(1001).json.get("superlikes").asInt)
    }
}
