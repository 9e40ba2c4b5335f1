/*
 * Walks VIP user 1002 from the main screen's profile to subscription management at a phone-sized
 * configuration. It checks that the card mask and the VIP details are on screen, cancels through
 * the unsubscribe dialog, then checks that the screen switches to the subscribe state and that the
 * stub store's subscriptions list is empty. StoreJobs is reset after every test.
 */
package ru.jaltanor.mobile.ui.activities.settings.subscription

import ru.jaltanor.mobile.AppHost
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.jaltanor.mobile.StoreJobs
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.activities.SettingsActivity
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab
import ru.jaltanor.mobile.ui.fragments.settings.subscription.SubscriptionManageFragment
import ru.jaltanor.mobile.ui.fragments.settings.subscription.UnsubscribeVipFragment
import stubserver.StubServer

/** A VIP's prolonged subscription, from the settings' Subscription row, is shown and cancelled; the screen then lists what VIP gives and offers to subscribe again. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionManageActivityTest : ServerTest() {

    @After
    fun reset() {
        StoreJobs.reset()
    }

    /**
     * The w360dp-h740dp qualifiers give a phone's screen, which the on-screen checks of the VIP
     * rows below depend on.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun subscriptionIsShownAndCancelled() {
        // the profile (the main screen's menu), its settings, their Subscription row
        val main = AppHost.mainScreen(1002)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Profile)
        main.findViewById<View>(R.id.ibSettings).performClick()
        AppHost.open(SettingsActivity::class.java).findViewById<View>(R.id.tvSubscription).performClick()
        val activity = AppHost.open(SubscriptionManageActivity::class.java)
        // single() fails if the activity hosts no SubscriptionManageFragment or more than one.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SubscriptionManageFragment>().single()
        val root = fragment.requireView()
        val unsubscribe = root.findViewById<View>(R.id.btnUnsubscribe)
        // The unsubscribe button stays hidden until the subscription has loaded; settleUntil
        // returns whether the condition held within 5000 ms, so the assert fails on timeout.
        assertTrue(AppHost.settleUntil(5000) { unsubscribe.visibility == View.VISIBLE })
        assertTrue(root.findViewById<TextView>(R.id.tvPayMethodMask).text.contains("4276****1234"))
        // at a phone's size the VIP status, its end, plan and price show on the screen
        for (id in listOf(R.id.tvVipStatus, R.id.tvVipDate, R.id.tvVipTariff, R.id.tvVipPrice))
            // getGlobalVisibleRect is true only if part of the view is visible on screen; the
            // resource entry name identifies the failing view.
            assertTrue(root.resources.getResourceEntryName(id), root.findViewById<View>(id).getGlobalVisibleRect(android.graphics.Rect()))

        unsubscribe.performClick()
        // Filled inside the poll through also, so the dialog is kept once its view exists.
        lateinit var dialog: UnsubscribeVipFragment
        assertTrue(AppHost.settleUntil(5000) {
            // The dialog is a child of the fragment, not of the activity, so the fragment's child
            // manager is searched.
            fragment.childFragmentManager.fragments.filterIsInstance<UnsubscribeVipFragment>().firstOrNull()
                ?.also { dialog = it }?.view != null
        })
        // The dialog's own btnUnsubscribe confirms; the screen's button with the same id only
        // opened the dialog.
        dialog.requireView().findViewById<View>(R.id.btnUnsubscribe).performClick()

        val subscribe = root.findViewById<View>(R.id.btnSubscribe)
        // Both must hold in the same pass: subscribe shown and unsubscribe gone.
        assertTrue(AppHost.settleUntil(5000) { subscribe.visibility == View.VISIBLE && unsubscribe.visibility == View.GONE })
        assertEquals(activity.getString(R.string.subscription_manage_vip_prolong_disabled),
            root.findViewById<TextView>(R.id.tvVipTariff).text.toString())
        // what VIP gives, listed until it ends
        assertTrue(root.findViewById<View>(R.id.rvAdvantages).isShown && AppHost.rows(root.findViewById(R.id.rvAdvantages)).isNotEmpty())
        // The cancellation must reach the server: the stub user's subscribes array ends up empty.
        assertEquals(0, StubServer.shared().store().user(1002).json.getAsJsonArray("subscribes").size())
    }
}
