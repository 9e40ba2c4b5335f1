/*
 * Describes a purchasable store product with a regular variant and an optional sale variant, each
 * holding a product id, a ruble amount and optionally a dollar amount, plus a list of badge names.
 * The display strings price and priceSale start empty. They are filled by one of the two setPrices
 * overloads: one takes ready-made price strings keyed by product id, the other formats the stored
 * amounts with the device locale. The fs* accessors then prefer the sale variant, so fsPrice has
 * nothing useful to return until setPrices has run. Equality and hashing cover every stored field,
 * including the formatted strings.
 */
package ru.jaltanor.mobile.models.store.v2

import android.content.Context
import java.text.NumberFormat
import java.util.Locale
import ru.jaltanor.mobile.R
import ru.jaltanor.mobile._new.ui.core.adapter.Item
import ru.jaltanor.mobile.models.store.StoreBadge

open class BaseBillingProduct: Item {
    val productId: String = ""

    val productIdSale: String? = null

    val rubAmount: Float = 0f

    val rubAmountSale: Float? = null

    protected val usdAmount: Float? = null

    protected val usdAmountSale: Float? = null

    val badges: List<String> = emptyList()

    var price: String = ""
    var priceSale: String? = null

    /**
     * A product counts as on sale by its sale id alone, whether or not any sale amount is set.
     */
    val isSale: Boolean
        get() = productIdSale != null

    val isUsd: Boolean
        get() = usdAmountSale != null || usdAmount != null

    val badge: StoreBadge
        get() = StoreBadge.getBadge(badges)

    // The fs* values prefer the sale variant when one is set
    fun fsProductId() = if (isSale) productIdSale!! else productId

    fun fsRubAmount() = if (rubAmountSale != null) rubAmountSale else rubAmount

    fun fsUsdAmount() = if (usdAmountSale != null) usdAmountSale else usdAmount

    fun fsPrice() = priceSale ?: price

    fun setPrices(prices: HashMap<String, String>) {
        val price = prices[productId]
        price?.let {
            // Drops a zero fraction, so "199,00 ₽" becomes "199 ₽"; if an id is missing from the
            // map, the earlier string stays in place.
            this.price = it.replace(",00","").replace(".00","")
        }
        val priceSale = prices[productIdSale]
        priceSale?.let {
            this.priceSale = it.replace(",00","").replace(".00","")
        }
    }

    fun setPrices(context: Context) {
        // Allows zero to two fraction digits: 199.0 prints as 199, and 199.5 prints as 199,5 under
        // a Russian locale.
        val format = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }
        // Dollar pricing is used whenever either dollar amount is present.
        if (isUsd) {
            price = context.getString(R.string.store_price_value_usd, format.format(usdAmount))
            if (usdAmountSale != null) priceSale = context.getString(
                R.string.store_price_value_usd,
                format.format(usdAmountSale)
            )
        } else {
            price = context.getString(R.string.store_price_value, format.format(rubAmount))
            if (rubAmountSale != null) priceSale = context.getString(
                R.string.store_price_value,
                format.format(rubAmountSale)
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseBillingProduct) return false

        if (productId != other.productId) return false
        if (productIdSale != other.productIdSale) return false
        if (rubAmount != other.rubAmount) return false
        if (rubAmountSale != other.rubAmountSale) return false
        if (usdAmount != other.usdAmount) return false
        if (usdAmountSale != other.usdAmountSale) return false
        if (badges != other.badges) return false
        if (price != other.price) return false
        if (priceSale != other.priceSale) return false

        return true
    }

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + (productIdSale?.hashCode() ?: 0)
        result = 31 * result + rubAmount.hashCode()
        result = 31 * result + (rubAmountSale?.hashCode() ?: 0)
        result = 31 * result + (usdAmount?.hashCode() ?: 0)
        result = 31 * result + (usdAmountSale?.hashCode() ?: 0)
        result = 31 * result + badges.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (priceSale?.hashCode() ?: 0)
        return result
    }
}
