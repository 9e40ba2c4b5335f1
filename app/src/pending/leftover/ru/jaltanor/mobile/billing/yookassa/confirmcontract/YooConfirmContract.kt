/*
 * Opens the YooKassa confirmation screen for a URL and payment method, and wraps its raw result
 * together with the purchase taken from the input.
 */
package ru.jaltanor.mobile.billing.yookassa.confirmcontract

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import ru.jaltanor.mobile.models.billing.AndroidBuy
import ru.yoomoney.sdk.kassa.payments.Checkout

class YooConfirmContract : ActivityResultContract<YooConfirmContractInput, YooConfirmContractResult>() {

    /**
     * Set in createIntent and read in parseResult, so parseResult needs an earlier launch on this
     * same instance and reports the purchase from the latest one.
     */
    private lateinit var androidBuy: AndroidBuy

    override fun createIntent(context: Context, input: YooConfirmContractInput): Intent {
        androidBuy = input.androidBuy
        return Checkout.createConfirmationIntent(context, input.confirmationUrl, input.paymentMethodType)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YooConfirmContractResult {
        return YooConfirmContractResult(resultCode, intent, androidBuy)
    }
}
