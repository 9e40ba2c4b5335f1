package ru.jaltanor.mobile.ui.activities

import ru.jaltanor.mobile.AppHost
import android.widget.Button
import android.widget.GridView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile.ServerTest
import ru.jaltanor.mobile.api.response.pojo.CommonGiftOffer
import java.net.URLDecoder

/** J40: the gift room shows the server's gifts, and buying the chosen one orders it for the recipient. */
@RunWith(RobolectricTestRunner::class)
class SendGiftJobTest : ServerTest() {

    @Test
    fun chosenGiftIsOrderedForTheRecipient() {
        AppHost.launch(1001)
        val intent = GiftRoomActivity.newIntent(RuntimeEnvironment.getApplication(), "1002", false)
        val activity = Robolectric.buildActivity(GiftRoomActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<GridView>(R.id.gvGiftroomGifts)
        AppHost.await({ grid.adapter?.count }) { (grid.adapter?.count ?: 0) == 2 }
        assertEquals("Teddy bear", (grid.adapter.getItem(1) as CommonGiftOffer).gift.name)

        grid.performItemClick(grid, 1, 1)
        val buy = activity.findViewById<Button>(R.id.btnGiftroomBuy)
        assertTrue(buy.isEnabled)
        buy.performClick()

        val order = AppHost.request("billing.mobileBuy")
        val form = URLDecoder.decode(order.body.clone().readUtf8(), "UTF-8")
        assertTrue(form, form.contains("serviceId=3002"))
        assertTrue(form, form.contains("\"recipient_id\":\"1002\""))
    }
}
