package ru.jaltanor.mobile.ui.activities.vipmorph

import ru.jaltanor.mobile.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.GroupF
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.main.VipMorphMainFragment
import ru.jaltanor.mobile.ui.fragments.vipmorph.full.subscribed.VipMorphSubscribedFragment
import stubserver.StubServer

/**
 * J51: the VIP paywall asks the server whether the user is VIP; a user without VIP gets the
 * tariffs screen, which loads the store's subscriptions; a VIP gets the subscribed screen.
 * (Paying goes through Play Billing, whose stand-in pays nothing: the purchase itself is
 * BillingImplTest's.)
 */
@RunWith(RobolectricTestRunner::class)
class VipMorphActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        GroupF.reset()
    }

    private fun open(userId: Int): VipMorphActivity {
        GroupF.signIn(userId)
        return Robolectric.buildActivity(
            VipMorphActivity::class.java, VipMorphActivity.newIntent(RuntimeEnvironment.getApplication(), "test")
        ).setup().get()
    }

    @Test
    fun aUserWithoutVipGetsTheTariffsOfTheStore() {
        GroupF.requests("/oapi/method/billing.store")
        val activity = open(1001)
        assertTrue(AppHost.settleUntil(5000) {
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is VipMorphMainFragment
        })
        val seen = mutableListOf<String>()
        assertTrue(AppHost.settleUntil(5000) {
            seen += GroupF.requests("/oapi/method/billing.store").map { it.path!! }
            seen.any { it.contains("category=subscriptions") }
        })
    }

    @Test
    fun aVipGetsTheSubscribedScreen() {
        val activity = open(1002)
        assertTrue(GroupF.requestLog(), AppHost.settleUntil(5000) {
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is VipMorphSubscribedFragment
        })
    }
}
