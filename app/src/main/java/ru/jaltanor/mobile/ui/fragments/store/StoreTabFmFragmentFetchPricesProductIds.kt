/*
 * Property-reference object for StoreProductItem.productId: get casts its receiver to
 * StoreProductItem and returns productId, so any other receiver throws ClassCastException.
 */
package ru.jaltanor.mobile.ui.fragments.store

import kotlin.jvm.internal.PropertyReference1Impl
import ru.jaltanor.mobile.models.store.StoreProductItem

private object StoreTabFmFragmentFetchPricesProductIds :
    PropertyReference1Impl(StoreProductItem::class.java, "productId", "getProductId()Ljava/lang/String;", 0) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? = (receiver as StoreProductItem).productId
}
