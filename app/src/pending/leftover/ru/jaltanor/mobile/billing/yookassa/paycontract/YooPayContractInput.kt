/*
 * Wraps the SDK payment parameters that YooPayContract passes on to tokenization.
 */
package ru.jaltanor.mobile.billing.yookassa.paycontract

import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentParameters

data class YooPayContractInput(
    val paymentParameters: PaymentParameters
)
