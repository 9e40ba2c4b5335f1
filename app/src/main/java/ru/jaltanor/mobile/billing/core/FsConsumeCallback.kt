/*
 * Listener for consume results whose handlers default to no-ops, so subclasses override only what
 * they need.
 */
package ru.jaltanor.mobile.billing.core

import ru.jaltanor.mobile.models.billing.AndroidBuy

abstract class FsConsumeCallback {
	open fun onError(error: FsBillingError) {}
	open fun onSuccessConsume(androidBuys: List<AndroidBuy>) {}
}
