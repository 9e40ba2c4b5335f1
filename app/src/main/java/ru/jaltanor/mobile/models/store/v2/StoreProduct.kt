/*
 * Extends the billing product with a count of items granted by the purchase, again with an
 * optional sale count that fsItemAmount prefers when set. Equality and hashing repeat the base
 * comparison field by field and add both item counts, and equals only matches another
 * StoreProduct.
 */
package ru.jaltanor.mobile.models.store.v2

open class StoreProduct: BaseBillingProduct() {
    val itemAmount: Int = 0

    val itemAmountSale: Int? = null

    /**
     * Unlike fsProductId, this checks the sale count itself rather than isSale, so a sale product
     * without a sale count reports the regular count.
     */
    fun fsItemAmount() = if (itemAmountSale != null) itemAmountSale else itemAmount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreProduct) return false

        if (itemAmount != other.itemAmount) return false
        if (itemAmountSale != other.itemAmountSale) return false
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
        result = 31 * result + itemAmount
        result = 31 * result + (itemAmountSale?.hashCode() ?: 0)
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
