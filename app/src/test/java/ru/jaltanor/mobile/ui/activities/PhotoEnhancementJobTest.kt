package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.dialogs.fabula.Fabula2DialogFragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import stubserver.StubServer
import stubserver.handlers.FabulaHandler

/**
 * The own photo viewer (a photo of the own profile, opened from the main screen's menu) offers the AI enhancement at the server's price; the enhancement
 * dialog orders it for the shown photo, and the server takes the price from the user's
 * points box (the coins).
 */
@RunWith(RobolectricTestRunner::class)
class PhotoEnhancementJobTest : ServerTest() {

    @Test
    fun enhancementIsOrderedForTheShownPhoto() {
        val main = AppHost.mainScreen(1001)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        // the first photo of the profile's photo strip, the profile scrolled down to it
        fun photo() = AppHost.shown(main.window.decorView).firstOrNull { it.id == R.id.ivPhoto && it.hasOnClickListeners() }
        val profile = main.findViewById<RecyclerView>(R.id.rvProfile)
        AppHost.await({ AppHost.texts(main) }) { photo() != null || false.also { profile.scrollBy(0, 20) } }
        photo()!!.performClick()
        val activity = AppHost.open(ProfilePhotoViewerV2Activity::class.java)
        val pager = activity.findViewById<ViewPager2>(R.id.vpProfilePhotoViewer)
        val pages = pager.getChildAt(0) as RecyclerView
        fun enhance() = pages.getChildAt(0)?.findViewById<TextView>(R.id.btnFabula2Enhance)
        AppHost.await({ "${pages.childCount} pages, button: ${enhance()?.text}" }) { enhance()?.text?.contains(FabulaHandler.PRICE.toString()) == true }

        enhance()!!.performClick()
        var dialog: Fabula2DialogFragment? = null
        AppHost.await({ activity.supportFragmentManager.fragments }) {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<Fabula2DialogFragment>().firstOrNull()
            dialog?.view?.findViewById<TextView>(R.id.tvBalanceValue)?.text.toString() == "150"
        }
        dialog!!.requireView().findViewById<View>(R.id.btnEnhance).performClick()

        val order = AppHost.request("pointsBox.buyProduct")
        val form = order.body.clone().readUtf8()
        assertTrue(form, form.contains("product_id=${FabulaHandler.PRODUCT_ID}"))
        assertTrue(form, java.net.URLDecoder.decode(form, "UTF-8").contains("\"target_photo_id\":10011"))
        // the server took the price from the points box and the dialog closed on its success
        assertTrue(AppHost.settleUntil { activity.supportFragmentManager.fragments.none { it is Fabula2DialogFragment } })
        val me = StubServer.shared().store().user(1001).json
        assertEquals(150 - FabulaHandler.PRICE, me.get("coins").asInt)
        assertEquals(10011, me.getAsJsonArray("fabula_orders")[0].asJsonObject.get("target_photo_id").asInt)
    }
}
