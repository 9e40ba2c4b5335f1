/*
 * Pairs the sender launch request with the purchase TinkoffContract carries through.
 */
package ru.jaltanor.mobile.billing.tinkoff.contract

import androidx.activity.result.IntentSenderRequest
import ru.jaltanor.mobile.models.billing.AndroidBuy

data class TinkoffContractInput(
    val intentSenderRequest: IntentSenderRequest,
    val androidBuy: AndroidBuy
)
