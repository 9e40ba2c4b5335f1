/*
 * Wraps an optional ttl that is null when no value is passed.
 */
package ru.jaltanor.mobile.models.store.piggybox

data class PiggyBoxSaleFirstBuy(
    val ttl: Long? = null
)
