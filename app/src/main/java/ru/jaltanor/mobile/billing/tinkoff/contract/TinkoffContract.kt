/*
 * Wraps an IntentSender launch as an activity result contract that carries the purchase across the
 * launch. createIntent saves the buy in a field and packs the request into the extra that
 * StartIntentSenderForResult reads. parseResult pairs the returned code and intent with that saved
 * buy.
 */
package ru.jaltanor.mobile.billing.tinkoff.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import ru.jaltanor.mobile.models.billing.AndroidBuy

class TinkoffContract : ActivityResultContract<TinkoffContractInput, TinkoffContractResult>() {

    private lateinit var androidBuy: AndroidBuy

    override fun createIntent(context: Context, input: TinkoffContractInput): Intent {
        // Read back in parseResult, so createIntent must run first on this instance or the
        // lateinit access throws.
        androidBuy = input.androidBuy

        return Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST).putExtra(
            ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST,
            input.intentSenderRequest
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): TinkoffContractResult {
        return TinkoffContractResult(
            resultCode = resultCode, data = intent, androidBuy = androidBuy
        )
    }
}
