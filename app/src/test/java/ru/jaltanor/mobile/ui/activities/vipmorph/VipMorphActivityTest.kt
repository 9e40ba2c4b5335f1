package ru.jaltanor.mobile.ui.activities.vipmorph

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.StoreJobs
import ru.jaltanor.mobile.PromoJobs
import ru.jaltanor.mobile.rowTexts
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphBonusFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphMainFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphSubscribedFragment
import ru.jaltanor.mobile.ui.widgets.fsbottomnavigation.tabs.FsBottomNavigationTab

/**
 * The VIP paywall, opened by the app's /vip link from the main screen, asks the server whether
 * the user is VIP; a user without VIP gets the tariffs screen, which loads the store's
 * subscriptions at Play's prices, and Play's offer, left unpaid, ends as the user's cancel; a VIP
 * gets the subscribed screen. (A paid purchase is BillingImplTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class VipMorphActivityTest : ServerTest() {

    @After
    fun reset() {
        StoreJobs.reset()
    }

    /** The signed-in app on its main screen, then the VIP link tapped. */
    private fun open(userId: Int): VipMorphActivity {
        AppHost.mainScreen(userId)
        AppHost.openLink("fsapp://fotostrana.app/vip")
        return AppHost.open(VipMorphActivity::class.java)
    }

    @Test
    fun aUserWithoutVipGetsTheTariffsOfTheStoreAndAnUnpaidOneEndsCancelled() {
        val activity = open(1001)
        assertTrue(AppHost.settleUntil(5000) {
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is VipMorphMainFragment
        })
        AppHost.request("billing.store", "category=subscriptions")
        val tariffs = activity.findViewById<RecyclerView>(R.id.rvTariff)
        AppHost.await({ PromoJobs.rowTexts(tariffs) }) { PromoJobs.rowTexts(tariffs).any { "499 ₽" in it } }
        // the config offers Play, not Xsolla only: no word of renewal problems
        assertFalse(activity.findViewById<View>(R.id.tvRenewalProblems).isShown)

        // Play's offer, unpaid: a cancel, after which the app queues its later check of the VIP
        val checks = { WorkManager.getInstance(activity).getWorkInfosByTag("vipFlowCheckVip").get() }
        ShadowToast.reset()
        activity.findViewById<View>(R.id.buy).performClick()
        AppHost.await({ AppHost.texts(activity) }) { checks().isNotEmpty() }
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** A user with the VIP bonus offer and no VIP opens Menu > Likes: the bonus paywall, its x2 on 500 coins. */
    @Test
    fun theBonusOfferOpensTheBonusPaywallFromTheLikes() {
        val main = AppHost.mainScreen(1003)
        AppHost.menu(main, FsBottomNavigationTab.Other, FsBottomNavigationTab.Menu.Sympathy)
        val activity = AppHost.open(VipMorphActivity::class.java)
        // the paywall's fragment comes after the screen: its views are looked up as they show
        AppHost.await({ AppHost.texts(activity) }) { activity.findViewById<TextView>(R.id.tvTopMultiplier)?.text?.toString() == "X2" }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is VipMorphBonusFragment)
    }

    @Test
    fun aVipGetsTheSubscribedScreen() {
        val activity = open(1002)
        assertTrue(AppHost.settleUntil(5000) {
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is VipMorphSubscribedFragment
        })
    }
}
