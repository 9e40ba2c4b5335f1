/*
 * Property-reference object for StoreProductItem.productIdSale: get casts its receiver to
 * StoreProductItem and returns productIdSale, so a receiver of any other type throws
 * ClassCastException.
 */
package ru.jaltanor.mobile.ui.fragments.store

import kotlin.jvm.internal.PropertyReference1Impl
import ru.jaltanor.mobile.models.store.StoreProductItem

private object StoreTabFmFragmentFetchPricesProductSaleIds :
    PropertyReference1Impl(StoreProductItem::class.java, "productIdSale", "getProductIdSale()Ljava/lang/String;", 0) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? = (receiver as StoreProductItem).productIdSale
}
