package ru.jaltanor.mobile._new.ui.packs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.debug.DebugSettingsNewActivity
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.adapters.store.scroll.items.StorePackAdapter
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import standin.PlayStore
import stubserver.StubServer
import stubserver.handlers.BillingHandler

/**
 * The store lists the pack on sale as a banner; its button goes through the pack manager's
 * trigger (the store's) to the pack's main screen, which shows the template the server sends; an
 * unpaid purchase gives nothing, a paid one shows the pack's success screen and gives what it sells.
 */
@RunWith(RobolectricTestRunner::class)
class PackTemplateActivityTest : ServerTest() {

    @Test
    fun theStoresPackBannerOpensThePackScreen() {
        val (main, pack) = openPack()
        val texts = { AppHost.texts(pack.get()) }
        assertTrue(texts().toString(), texts().any { it.startsWith("Buy for") })

        // unpaid at Play: the purchase ends as the user's cancel and gives nothing
        val spinner = pack.get().findViewById<View>(R.id.spinner)
        AppHost.await(texts) { texts().contains("Buy for 299 ₽") && !spinner.isShown }
        pack.get().findViewById<View>(R.id.llButton).performClick()
        AppHost.await(texts) { !spinner.isShown }
        val anna = StubServer.shared().store().user(1001)
        assertEquals(150, anna.json.get("coins").asInt)
        // paid at Play and checked by the server: the pack's success screen, its VIP and its coins
        PlayStore.payNextPurchase("paid-winter-pack")
        BillingHandler.payStorePurchase(StubServer.shared().store(), "paid-winter-pack")
        pack.get().findViewById<View>(R.id.llButton).performClick()
        AppHost.await(texts, 10000) { texts().containsAll(listOf("The Winter pack is yours", "Done")) }
        assertEquals(650, anna.json.get("coins").asInt)
        assertTrue(anna.flag("is_vip"))
        // its Done bar lies at the foot, below the close cross
        val done = pack.get().findViewById<View>(R.id.llButton)
        val close = pack.get().findViewById<View>(R.id.ibClose)
        val (doneAt, closeAt) = IntArray(2).also(done::getLocationInWindow) to IntArray(2).also(close::getLocationInWindow)
        assertTrue("Done at ${doneAt[1]}, the close cross ends at ${closeAt[1] + close.height}", doneAt[1] >= closeAt[1] + close.height)
        done.performClick()
        assertTrue(pack.get().isFinishing)
        AppHost.close(main)
    }

    @Test
    fun thePacksDebugScreenListsTheButtonsOfEveryPack() {
        // the server offers a second pack beside the winter one
        val packs = StubServer.shared().store().sectionArray("packs")
        packs.add(packs[0].deepCopy().also { it.asJsonObject.addProperty("id", 32) })
        AppHost.signIn(1001)
        // the debug settings (a shake opens them in dev builds) list the packs under Other
        val debug = Robolectric.buildActivity(DebugSettingsNewActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DebugSettingsNewActivity::class.java)).setup().get()
        AppHost.clicksOn()
        debug.findViewById<View>(R.id.tabOther).findViewById<View>(R.id.llTabItem).performClick()
        AppHost.await({ AppHost.texts(debug) }) { debug.findViewById<View>(R.id.btnPacks)?.isShown == true }
        debug.findViewById<View>(R.id.btnPacks).performClick()
        val screen = AppHost.open(PacksDebugActivity::class.java)
        screen.findViewById<View>(R.id.btnGet).performClick()
        val buttons = screen.findViewById<View>(R.id.llTemplates)
        AppHost.await({ AppHost.texts(buttons) }) { AppHost.texts(buttons).any { it.startsWith("ID 32") } }
        assertTrue(AppHost.texts(buttons).toString(), AppHost.texts(buttons).any { it.startsWith("ID 31") })
    }

    private fun openPack(): Pair<ActivityController<out Activity>, ActivityController<out Activity>> {
        AppHost.signIn(1001)
        val main = AppHost.launch()
        val activity = main.get() as MainActivity3
        (activity.bnvTabs.getTabView(FsBottomNavigationTab.Store) as View).performClick()

        val list = { activity.findViewById<RecyclerView>(R.id.storeList) }
        val banner = {
            list()?.let { rv -> (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) } }
                ?.filterIsInstance<StorePackAdapter.StorePackViewHolder>()?.firstOrNull()?.itemView
        }
        // the user scrolls the store down to the pack's banner once the store has listed it
        val packRow = {
            val adapters = (list()?.adapter as? ConcatAdapter)?.adapters.orEmpty()
            val before = adapters.takeWhile { it !is StorePackAdapter }
            before.sumOf { it.itemCount }.takeIf { adapters.getOrNull(before.size)?.itemCount == 1 }
        }
        AppHost.await({ list()?.adapter?.itemCount }) { packRow() != null }
        list()!!.scrollToPosition(packRow()!!)
        AppHost.await({ AppHost.texts(list()!!) }) { banner()?.let { AppHost.texts(it).contains("Winter pack") } == true }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        generateSequence { app.nextStartedActivity }.count()
        banner()!!.findViewById<View>(R.id.button).performClick()

        lateinit var started: android.content.Intent
        AppHost.await({ "no screen started" }) { app.nextStartedActivity?.also { started = it } != null }
        assertEquals(PackTemplateActivity::class.java.name, started.component!!.className)
        val pack = AppHost.follow(started)
        val texts = { AppHost.texts(pack.get()) }
        AppHost.await(texts) {
            texts().containsAll(listOf("Only today", "Winter pack", "30 days of VIP", "VIP for 30 days", "500 coins"))
        }
        return main to pack
    }
}
