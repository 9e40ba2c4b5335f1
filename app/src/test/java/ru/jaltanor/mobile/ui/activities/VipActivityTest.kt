/*
 * Opens VipActivity for the profile source after launching user 1001 and loading the config. It
 * waits for the offer's conditions to show the price. It then taps buy and reads the params passed
 * to BuyActivity from the activities StoreJobs lists.
 */
package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.StoreJobs
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.StartJobs
import ru.jaltanor.mobile.R

/** The legacy VIP paywall shows the server's offer and hands its billing params to the purchase screen. */
@RunWith(RobolectricTestRunner::class)
class VipActivityTest : ServerTest() {

    @After
    fun reset() {
        // Resets StoreJobs after every test, whatever its result.
        StoreJobs.reset()
    }

    @Test
    fun offerIsShownAndBuyOpensThePurchaseWithItsParams() {
        AppHost.launch(1001)
        AppHost.loadConfig()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            VipActivity::class.java, VipActivity.newIntent(app, VipActivity.SOURCE_PROFILE, 0, null)
        ).setup().get()
        val conditions = activity.findViewById<TextView>(R.id.tvConditions)
        // Polls, up to a limit of 5000, until the conditions text holds the price, since the offer
        // comes from the server.
        assertTrue(AppHost.settleUntil(5000) { conditions.text.contains("499") })

        activity.findViewById<TextView>(R.id.tvBuy).performClick()
        // last() picks the latest BuyActivity start, so an earlier one in the list isn't read
        // instead.
        val buy = StoreJobs.startedActivities().last { it.component?.className == BuyActivity::class.java.name }
        @Suppress("UNCHECKED_CAST")
        val params = buy.getSerializableExtra("extra_params") as HashMap<String, String>
        assertEquals("3", params["product_id"])
        assertEquals(VipActivity.SOURCE_PROFILE, params["source"])
        assertEquals("1", params["paymentOptions[transactionConfirm]"])
    }
}
