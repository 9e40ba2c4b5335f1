/*
 * Property-reference object for SuperlikeItem.productIdSale: get casts its receiver to
 * SuperlikeItem and returns productIdSale, so any other receiver type throws ClassCastException.
 */
package ru.jaltanor.mobile.ui.fragments.store

import kotlin.jvm.internal.PropertyReference1Impl
import ru.jaltanor.mobile.models.store.SuperlikeItem

private object StoreTabFmFragmentFetchPricesSuperlikeSaleIds :
    PropertyReference1Impl(SuperlikeItem::class.java, "productIdSale", "getProductIdSale()Ljava/lang/String;", 0) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? = (receiver as SuperlikeItem).productIdSale
}
