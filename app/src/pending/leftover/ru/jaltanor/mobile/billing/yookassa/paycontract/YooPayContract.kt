/*
 * Opens the YooKassa tokenization screen from the given payment parameters and returns its result
 * code and intent unparsed, so reading the token is left to the caller.
 */
package ru.jaltanor.mobile.billing.yookassa.paycontract

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import ru.jaltanor.mobile.BuildConfig
import ru.yoomoney.sdk.kassa.payments.Checkout
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.yoomoney.sdk.kassa.payments.checkoutParameters.UiParameters

class YooPayContract : ActivityResultContract<YooPayContractInput, YooPayContractResult>() {

    override fun createIntent(context: Context, input: YooPayContractInput): Intent {
        // Test parameters come from BuildConfig.DEV_BUILD, so dev and release builds open checkout
        // with different test settings, while the UI parameters stay fixed.
        return Checkout.createTokenizeIntent(
            context,
            input.paymentParameters,
            TestParameters(BuildConfig.DEV_BUILD),
            UiParameters(false)
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): YooPayContractResult {
        return YooPayContractResult(resultCode, intent)
    }
}
