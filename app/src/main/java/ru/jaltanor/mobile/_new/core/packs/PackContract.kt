/*
 * Launches PackTemplateActivity for a template and source, and wraps its result in a
 * PackContractResult. createIntent saves the request code on this instance and parseResult echoes
 * it back. So one instance must build the intent before it parses the result, and each new launch
 * overwrites the saved code.
 */
package ru.jaltanor.mobile._new.core.packs

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import ru.jaltanor.mobile._new.data.domain.pack.PackInfo
import ru.jaltanor.mobile._new.ui.packs.PackTemplateActivity

/**
 * @see PackTemplateActivity
 */

class PackContract : ActivityResultContract<PackContractInput, PackContractResult>() {

    companion object {
        const val PACK_INFO = "pack_info"
    }

    private var requestCode = -1

    override fun createIntent(context: Context, input: PackContractInput): Intent {
        this.requestCode = input.requestCode ?: -1
        return PackTemplateActivity.createIntent(context, input.template, input.source)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PackContractResult {
        // successBuy is true only for RESULT_OK; packInfo is null when there is no intent or no
        // pack_info extra.
        return PackContractResult(
            requestCode = requestCode,
            successBuy = resultCode == Activity.RESULT_OK,
            packInfo = intent?.getParcelableExtra<PackInfo>(PACK_INFO)
        )
    }
}
