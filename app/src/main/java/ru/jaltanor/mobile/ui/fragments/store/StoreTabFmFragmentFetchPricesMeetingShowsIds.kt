/*
 * Property-reference object reading CoinShowsItem.productId: get casts its receiver to
 * CoinShowsItem and returns productId, so a receiver of another type throws ClassCastException.
 */
package ru.jaltanor.mobile.ui.fragments.store

import kotlin.jvm.internal.PropertyReference1Impl
import ru.jaltanor.mobile.models.store.CoinShowsItem

private object StoreTabFmFragmentFetchPricesMeetingShowsIds :
    PropertyReference1Impl(CoinShowsItem::class.java, "productId", "getProductId()Ljava/lang/String;", 0) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? = (receiver as CoinShowsItem).productId
}
