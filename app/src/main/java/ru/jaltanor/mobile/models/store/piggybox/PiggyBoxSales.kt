/*
 * Holds an optional first-buy discount, and isFirstBuy is true whenever that object exists, even
 * when its ttl is null.
 */
package ru.jaltanor.mobile.models.store.piggybox

data class PiggyBoxSales(
    val first_buy_discount: PiggyBoxSaleFirstBuy?
) {
    fun isFirstBuy() = (first_buy_discount != null)
}
