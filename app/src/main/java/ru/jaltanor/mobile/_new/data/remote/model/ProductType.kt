/*
 * A closed set of named product kinds; only Vip holds data, a day count, so each Vip is its own
 * instance rather than a singleton.
 */
package ru.jaltanor.mobile._new.data.remote.model

sealed class ProductType(val name: String) {
    object Coins : ProductType("Coins")
    object Fm : ProductType("Fm")
    object Booster : ProductType("Booster")
    object SuperLike : ProductType("SuperLike")
    class Vip(val days: Int): ProductType("Vip")
    object Pack : ProductType("Pack")
    object Unknown : ProductType("Unknown")
}
