package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.JobsG
import stubserver.StubServer

/** J59: the promo codes screen lists the server's codes. */
@RunWith(RobolectricTestRunner::class)
class PromoCodesActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            StubServer.startInProcess()
        }
    }

    @After
    fun reset() {
        StubServer.shared().store().reset()
    }

    @Test
    fun showsTheServersPromoCodes() {
        JobsG.signIn(1001)
        val activity = Robolectric.buildActivity(
            PromoCodesActivity::class.java,
            PromoCodesActivity.intent(RuntimeEnvironment.getApplication(), "test")
        ).setup().get()

        val shown = AppHost.settleUntil { JobsG.texts(activity).containsAll(listOf("Book shop", "Cinema")) }

        assertTrue(JobsG.describe(activity), shown)
    }
}
