/*
 * Immutable description of an item to buy; JvmOverloads gives Java callers overloads that omit the
 * trailing defaulted fields.
 */
package ru.jaltanor.mobile.billing.core

import ru.jaltanor.mobile._new.data.remote.model.ProductType

data class FsBuyData @JvmOverloads constructor(
		val productId: String,
		val type: ProductType,
		val amountRub: Float,
		val title: String,
		val subTitle: String,
		val email: String? = null,
		val isSub: Boolean = false,
		val source: String? = null,
		val serviceId: String? = null,
		val paymentOptions: String? = null,
		val isAddPurchase: Boolean = false,
		val isSale: Boolean = false,
) {
	/**
	 * The no-argument form fills empty strings, a zero amount and ProductType.Fm.
	 */
	constructor() : this("", ProductType.Fm, 0F, "", "")
}
