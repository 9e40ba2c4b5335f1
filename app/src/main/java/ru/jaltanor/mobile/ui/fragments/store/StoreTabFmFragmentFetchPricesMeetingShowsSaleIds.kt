/*
 * Property-reference object reading CoinShowsItem.productIdSale: get casts the receiver to
 * CoinShowsItem and returns productIdSale, so another receiver type throws ClassCastException.
 */
package ru.jaltanor.mobile.ui.fragments.store

import kotlin.jvm.internal.PropertyReference1Impl
import ru.jaltanor.mobile.models.store.CoinShowsItem

private object StoreTabFmFragmentFetchPricesMeetingShowsSaleIds :
    PropertyReference1Impl(CoinShowsItem::class.java, "productIdSale", "getProductIdSale()Ljava/lang/String;", 0) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? = (receiver as CoinShowsItem).productIdSale
}
