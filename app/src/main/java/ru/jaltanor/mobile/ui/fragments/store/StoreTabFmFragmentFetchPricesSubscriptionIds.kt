/*
 * Property-reference object for SubscriptionItem.productId: get casts its receiver to
 * SubscriptionItem and returns productId, so any other receiver type throws ClassCastException.
 */
package ru.jaltanor.mobile.ui.fragments.store

import kotlin.jvm.internal.PropertyReference1Impl
import ru.jaltanor.mobile.models.store.SubscriptionItem

private object StoreTabFmFragmentFetchPricesSubscriptionIds :
    PropertyReference1Impl(SubscriptionItem::class.java, "productId", "getProductId()Ljava/lang/String;", 0) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? = (receiver as SubscriptionItem).productId
}
