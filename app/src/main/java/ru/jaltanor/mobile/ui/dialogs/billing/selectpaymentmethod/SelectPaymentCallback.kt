/*
 * Callback for a payment-method choice: a selected method, or cancel.
 */
package ru.jaltanor.mobile.ui.dialogs.billing.selectpaymentmethod

import ru.jaltanor.mobile.billing.core.PaymentMethod

interface SelectPaymentCallback {

    fun onSelected(paymentMethod: PaymentMethod)

    fun onCancel()

}
