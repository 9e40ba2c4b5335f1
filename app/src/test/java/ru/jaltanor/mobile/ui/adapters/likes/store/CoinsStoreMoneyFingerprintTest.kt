/*
 * Binds one coin pack on sale through CoinsStoreMoneyFingerprint and checks the resulting card.
 * The title shows the sale amount with its likes, the bonus line shows the constructor's number,
 * and the regular price is struck through. The badge is hidden, and the buy button shows the sale
 * price; clicking it passes the pack to the callback.
 */
package ru.jaltanor.mobile.ui.adapters.likes.store

import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.FingerprintAdapter
import ru.jaltanor.mobile.models.store.CoinItem

@RunWith(RobolectricTestRunner::class)
class CoinsStoreMoneyFingerprintTest {

    @Test
    fun aPackOnSaleShowsItsLikesBonusAndStruckPriceAndBuyHandsItOn() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var bought: CoinItem? = null
        // 10 is the number the bonus line shows; the lambda records the pack the buy button hands
        // on.
        val adapter = FingerprintAdapter(CoinsStoreMoneyFingerprint(10) { bought = it })
        val recycler = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(recycler) })
        // Gson fills the product ids and the regular and sale amounts; both prices are set
        // afterwards on the parsed object.
        val pack = Gson().fromJson(
            """{"productId":"coins_50","productIdSale":"coins_50_sale","itemAmount":50,"itemAmountSale":60}""",
            CoinItem::class.java
        ).apply { price = "100 R"; priceSale = "80 R" }

        adapter.submitList(listOf(pack))
        shadowOf(Looper.getMainLooper()).idle()
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 2000)

        val card = recycler.getChildAt(0)
        // The title counts itemAmountSale (60), not itemAmount (50), and shows 6 likes for those
        // 60 coins.
        assertEquals("60 coins: 6 likes", card.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(activity.getString(R.string.store_products_bonus, "10"), card.findViewById<TextView>(R.id.tvCountSale).text.toString())
        val struck = card.findViewById<TextView>(R.id.tvPriceSale)
        assertEquals("100 R", struck.text.toString())
        // paintFlags is a bit mask; the strike-through bit must be set.
        assertTrue(struck.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(View.GONE, card.findViewById<TextView>(R.id.tvBadge).visibility)
        val buy = card.findViewById<TextView>(R.id.btnBuy)
        assertEquals("80 R", buy.text.toString())
        buy.performClick()
        // The callback must receive a pack equal to the one submitted.
        assertEquals(pack, bought)
    }
}
