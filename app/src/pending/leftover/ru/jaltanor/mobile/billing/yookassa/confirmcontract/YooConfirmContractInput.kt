/*
 * Everything needed to open the confirmation screen, plus the purchase to hand back with its
 * result.
 */
package ru.jaltanor.mobile.billing.yookassa.confirmcontract

import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.PaymentMethodType

data class YooConfirmContractInput(
    val confirmationUrl: String,
    val paymentMethodType: PaymentMethodType,
    val androidBuy: AndroidBuy
)
