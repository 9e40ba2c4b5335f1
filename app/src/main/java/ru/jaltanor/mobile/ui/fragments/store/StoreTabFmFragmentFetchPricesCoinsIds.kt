/*
 * Property-reference object for CoinShowsItem.productId: get casts its receiver to CoinShowsItem
 * and returns productId, so any other receiver throws ClassCastException.
 */
package ru.jaltanor.mobile.ui.fragments.store

import kotlin.jvm.internal.PropertyReference1Impl
import ru.jaltanor.mobile.models.store.CoinShowsItem

private object StoreTabFmFragmentFetchPricesCoinsIds :
    PropertyReference1Impl(CoinShowsItem::class.java, "productId", "getProductId()Ljava/lang/String;", 0) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? = (receiver as CoinShowsItem).productId
}
