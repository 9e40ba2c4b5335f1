package ru.jaltanor.mobile.ui.activities.vipmorph

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.jaltanor.mobile.AppHost
import ru.jaltanor.mobile.GroupF
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphMainFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphSubscribedFragment

/**
 * J51: the VIP paywall, opened by the app's /vip link from the main screen, asks the server whether
 * the user is VIP; a user without VIP gets the tariffs screen, which loads the store's
 * subscriptions; a VIP gets the subscribed screen. (Paying goes through Play Billing, whose
 * stand-in pays nothing: the purchase itself is BillingImplTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class VipMorphActivityTest : ServerTest() {

    @After
    fun reset() {
        GroupF.reset()
    }

    /** The signed-in app on its main screen, then the VIP link tapped. */
    private fun open(userId: Int): VipMorphActivity {
        AppHost.mainScreen(userId)
        AppHost.openLink("fsapp://fotostrana.app/vip")
        return AppHost.open(VipMorphActivity::class.java)
    }

    @Test
    fun aUserWithoutVipGetsTheTariffsOfTheStore() {
        val activity = open(1001)
        assertTrue(AppHost.settleUntil(5000) {
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is VipMorphMainFragment
        })
        AppHost.request("billing.store", "category=subscriptions")
    }

    @Test
    fun aVipGetsTheSubscribedScreen() {
        val activity = open(1002)
        assertTrue(AppHost.settleUntil(5000) {
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is VipMorphSubscribedFragment
        })
    }
}
