/*
 * Adapts NightChatEroPhotosActivity to the Activity Result API: the input becomes the activity's
 * launch intent, and the returned result code and intent become a
 * NightChatEroPhotosContractResult.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

/**
 * Must match the key used by NightChatEroPhotosContractResult.intent(), or an OK result carrying
 * Banned will parse as Exit.
 */
private const val RESULT_DATA = "RESULT_DATA"

class NightChatEroPhotosContract :
    ActivityResultContract<NightChatEroPhotosContractInput, NightChatEroPhotosContractResult>() {

    override fun createIntent(context: Context, input: NightChatEroPhotosContractInput): Intent {
        return NightChatEroPhotosActivity.createIntent(
            context = context,
            botId = input.botId,
            source = input.source
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): NightChatEroPhotosContractResult {
        // Finishing without setResult, such as a plain back press, yields RESULT_CANCELED and maps
        // to Exit.
        if (resultCode != Activity.RESULT_OK) return NightChatEroPhotosContractResult.Exit

        return if (intent != null) {
            // Below API 33 the deprecated untyped getter is used, and from TIRAMISU on the
            // class-checked overload is used.
            val data: NightChatEroPhotosContractResult? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(RESULT_DATA)
            } else {
                intent.getParcelableExtra(
                    RESULT_DATA,
                    NightChatEroPhotosContractResult::class.java
                )
            }

            data ?: NightChatEroPhotosContractResult.Exit
        } else {
            NightChatEroPhotosContractResult.Exit
        }
    }

}
