package ru.jaltanor.mobile.ui.dialogs.vipBonus

import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.activities.main.MainActivity3
import ru.jaltanor.mobile.ui.main.meetings.Meeting2Fragment
import stubserver.StubServer

/**
 * A user who bought VIP while the config's "fm_by_vip_v2" feature runs (seed user 1003, here VIP) gets,
 * on the meetings screen, the VIP bonus popup and badge; the badge opens the offer (a x2 bonus on
 * 500 coins, 1000 for 500, at Play's price), whose button starts a purchase that, left unpaid, ends as the user's
 * cancel, so nothing is granted.
 */
@RunWith(RobolectricTestRunner::class)
class VipBonusBottomSheetDialogFragmentTest : ServerTest() {

    @Test
    fun theMeetingsBadgeOpensTheOfferAndAnUnpaidPurchaseGrantsNothing() {
        StubServer.shared().store().user(1003).json.addProperty("is_vip", true)
        AppHost.signIn(1003)
        val main = AppHost.launch()
        val activity = main.get() as MainActivity3
        val meetings = activity.supportFragmentManager.fragments.filterIsInstance<Meeting2Fragment>().single()

        fun popupText(id: Int) = WindowManagerGlobal.getInstance().windowViews
            .firstNotNullOfOrNull { it.findViewById<TextView>(id) }?.text?.toString()
        AppHost.await({ popupText(R.id.tvCommonPopupTitle) }) { popupText(R.id.tvCommonPopupTitle) == activity.getString(R.string.common_popup_vip_bonus_title_multiply, 2) }
        assertEquals("Coins x2 on a pack of 500 coins", popupText(R.id.tvCommonPopupInfo))

        val badges = meetings.requireView().findViewById<ViewGroup>(R.id.llFeaturesBadges)
        AppHost.await({ badges.childCount }) { badges.childCount > 0 }
        badges.getChildAt(0).performClick()

        val dialog = { meetings.childFragmentManager.fragments.filterIsInstance<VipBonusBottomSheetDialogFragment>().firstOrNull() }
        val title = { dialog()?.view?.findViewById<TextView>(R.id.tvBonusTitle)?.text?.toString() }
        AppHost.await(title) { title() == activity.getString(R.string.vip_morph_bonus_subscribed_bonus_title_multiply) }
        val view = dialog()!!.requireView()
        assertEquals("X2", view.findViewById<TextView>(R.id.tvBadgeBonus).text.toString())
        // the popup, the sheet and its card agree: 500 coins and 500 more as a gift, 1000 instead of 500
        assertEquals("Coins: 1000 instead of 500", view.findViewById<TextView>(R.id.tvBonusInfo).text.toString())
        assertEquals("500", view.findViewById<TextView>(R.id.tvBonusValue).text.toString())
        assertEquals("coins and 500 more as a gift", view.findViewById<TextView>(R.id.tvBonusCurrency).text.toString())
        val action = view.findViewById<TextView>(R.id.btnAction)
        assertEquals("399 ₽", action.text.toString())

        ShadowToast.reset()
        action.performClick()
        AppHost.await({ ShadowToast.getTextOfLatestToast() }) { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.store_buy_yoo_toast_cancel) }
        assertEquals(0, StubServer.shared().store().user(1003).json.get("balance").asInt)
        AppHost.close(main)
    }
}
