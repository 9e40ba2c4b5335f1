/*
 * Property-reference object for SuperlikeItem.productId: get casts its receiver to SuperlikeItem
 * and returns productId, so a receiver of any other type throws ClassCastException.
 */
package ru.jaltanor.mobile.ui.fragments.store

import kotlin.jvm.internal.PropertyReference1Impl
import ru.jaltanor.mobile.models.store.SuperlikeItem

private object StoreTabFmFragmentFetchPricesSuperlikeIds :
    PropertyReference1Impl(SuperlikeItem::class.java, "productId", "getProductId()Ljava/lang/String;", 0) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? = (receiver as SuperlikeItem).productId
}
