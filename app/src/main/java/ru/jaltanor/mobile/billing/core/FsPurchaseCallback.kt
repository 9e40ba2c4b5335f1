/*
 * Listener for the purchase flow: subclasses must handle onSuccess and onError, while
 * payment-method, external-payment, cancel and pending events default to no-ops.
 */
package ru.jaltanor.mobile.billing.core

import ru.jaltanor.mobile.models.billing.AndroidBuy

abstract class FsPurchaseCallback {
    open fun onExternalPayment(paymentMethod: PaymentMethod, androidBuy: AndroidBuy) {}
    open fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {}
    abstract fun onSuccess(androidBuy: AndroidBuy)
    /**
     * A cancel may arrive with no selected payment method, since the parameter defaults to null.
     */
    open fun onCanceled(selectedPaymentMethod: PaymentMethod? = null) {}
    abstract fun onError(error: FsBillingError)
    open fun onPendingPurchase() {}
}
