/*
 * Adapts the VIP purchase screen to the Activity Result API: createIntent builds the launch intent
 * for VipMorphActivity, and parseResult wraps the result that comes back.
 */
package ru.jaltanor.mobile._new.core.vip

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import ru.jaltanor.mobile.ui.activities.vipmorph.VipMorphActivity

class VipBuyContract : ActivityResultContract<VipBuyContractInput, VipBuyContractResult>() {
    /**
     * Maps each input field to the same-named argument, except openAfterSwipes, which becomes
     * autoOpenAfterAdv.
     */
    override fun createIntent(context: Context, input: VipBuyContractInput): Intent = VipMorphActivity.newIntent(
        context = context,
        source = input.source,
        advantage = input.advantage,
        colorScheme = input.colorScheme,
        autoOpenAfterAdv = input.openAfterSwipes,
        advSkipMode = input.advSkipMode,
        forceBuy = input.forceBuy,
        forceUpdateFlow = input.forceUpdateFlow,
    )

    /**
     * The result code is not checked here, and data may be null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) : VipBuyContractResult = VipBuyContractResult(
        resultCode = resultCode,
        data = intent,
    )
}
