package ru.jaltanor.mobile.ui.vip.vipByCoins

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.StoreJobs
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.common.buyProductByCoins.BuyProductByCoinsBottomDialogFragment
import ru.jaltanor.mobile.ui.vip.vipByCoins.fragment.VipForCoinsFragment
import ru.jaltanor.mobile.ui.activities.ChatActivity
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ru.jaltanor.mobile.ui.dialogs.likes.LikesCoinsBuyDialog
import ru.jaltanor.mobile.utils.SharedPrefs
import standin.PlayStore
import stubserver.StubServer
import stubserver.handlers.BillingHandler
import stubserver.handlers.ChatHandler

/**
 * The VIP products payable by coins are listed (through the generic buy-by-coins sheet);
 * buying one spends the coins at the server and closes the screen. A shortfall offers coins packs
 * instead, and a paid one brings the coins that buy it.
 */
@RunWith(RobolectricTestRunner::class)
class VipForCoinsActivityTest : ServerTest() {

    @After
    fun reset() {
        StoreJobs.reset()
        // the screen opens once a day; the preferences outlive the test's app
        SharedPrefs.getInstance().remove(SharedPrefs.KEY_VIP_FOR_COINS_FULLSCREEN)
    }

    private lateinit var activity: VipForCoinsActivity
    private lateinit var fragment: VipForCoinsFragment

    /**
     * Opens the screen as the app does when the user, offered the screen by the server (an active
     * feature), leaves a chat (opened from the messages tab's native list), taps the first VIP's
     * buy button and waits for the sheet's price.
     */
    private fun openSheet(userId: Int): BuyProductByCoinsBottomDialogFragment {
        val store = StubServer.shared().store()
        (store.section("config") as JsonObject).addProperty("is_simple_fs", true)
        val user = store.user(userId).json
        if (!user.has("active_features")) user.add("active_features", JsonArray())
        user.getAsJsonArray("active_features").add(JsonParser.parseString("{\"id\":\"points_vip_fullscreen\"}"))
        ChatHandler.state(store).add(1002, userId, "Hi", store.now())
        val main = AppHost.mainScreen(userId)
        AppHost.tab(main, FsBottomNavigationTab.Messages)
        val contacts = main.findViewById<RecyclerView>(R.id.rvContacts)
        AppHost.await({ "no dialog" }) { contacts.childCount == 1 }
        contacts.getChildAt(0).performClick()
        val chat = AppHost.open(ChatActivity::class.java)
        // the first back offers VIP; the next closes the chat
        chat.onBackPressed()
        chat.onBackPressed()
        activity = AppHost.open(VipForCoinsActivity::class.java)
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<VipForCoinsFragment>().single()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvVips)
        assertTrue(AppHost.settleUntil(5000) { list.adapter?.itemCount == 2 })
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).findViewById<View>(R.id.btnBuy).performClick()
        lateinit var sheet: BuyProductByCoinsBottomDialogFragment
        assertTrue(AppHost.settleUntil(5000) {
            sheet(fragment)?.also { sheet = it }?.view?.findViewById<TextView>(R.id.buyInfo)?.text?.isNotEmpty() == true
        })
        return sheet
    }

    private fun sheet(host: Fragment) =
        host.childFragmentManager.fragments.filterIsInstance<BuyProductByCoinsBottomDialogFragment>().firstOrNull()

    @Test
    fun vipIsBoughtForCoins() {
        val sheet = openSheet(1001)
        assertEquals("VIP for 3 days", sheet.requireView().findViewById<TextView>(R.id.buyInfo).text.toString())
        assertEquals("150", sheet.requireView().findViewById<TextView>(R.id.tvBalance).text.toString())

        sheet.requireView().findViewById<View>(R.id.buttonBuy).performClick()
        val bought = sheet.requireView().findViewById<View>(R.id.boughtGroup)
        assertTrue(AppHost.settleUntil(5000) { bought.visibility == View.VISIBLE })
        val anna = StubServer.shared().store().user(1001)
        assertEquals(50, anna.json.get("coins").asInt)
        assertTrue(anna.flag("is_vip"))

        sheet.requireView().findViewById<View>(R.id.buttonBought).performClick()
        assertTrue(AppHost.settleUntil(5000) { activity.isFinishing })
    }

    @Test
    fun aShortfallOffersCoinsPacksAndAPaidOneBuysTheVip() {
        val sheet = openSheet(1003)
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(R.id.tvNeedToBuy).visibility)

        sheet.requireView().findViewById<View>(R.id.buttonBuy).performClick()
        // The coins sheet (LikesCoinsBuyDialog) opens instead of a purchase, with the server's coins packs at Play's prices.
        AppHost.request("billing.store", "category=coins")
        assertEquals(false, StubServer.shared().store().user(1003).flag("is_vip"))
        fun packs() = sheet.childFragmentManager.fragments.filterIsInstance<LikesCoinsBuyDialog>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rvCoins)
        AppHost.await({ packs()?.let { AppHost.rows(it).flatMap(AppHost::texts) } }) { packs()?.let { AppHost.rows(it).flatMap(AppHost::texts) }?.contains("79 ₽") == true }

        // paid at Play: the pack's 100 coins pay the VIP's 100
        PlayStore.payNextPurchase("paid-coins")
        BillingHandler.payStorePurchase(StubServer.shared().store(), "paid-coins")
        AppHost.rows(packs()!!).first { "79 ₽" in AppHost.texts(it) }.findViewById<View>(R.id.button).performClick()
        val bought = sheet.requireView().findViewById<View>(R.id.boughtGroup)
        assertTrue(AppHost.settleUntil(10000) { bought.visibility == View.VISIBLE })
        assertEquals(0, StubServer.shared().store().user(1003).json.get("coins").asInt)
        assertTrue(StubServer.shared().store().user(1003).flag("is_vip"))
    }
}
