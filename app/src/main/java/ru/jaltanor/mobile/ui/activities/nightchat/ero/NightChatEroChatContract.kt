/*
 * Connects the chat activity to the Activity Result API. createIntent delegates to the activity's
 * own intent factory. parseResult turns the returned code and intent into a result object, so
 * callers always receive a non-null value.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract

/**
 * Must equal the key literal used by NightChatEroChatContractResult.intent().
 */
private const val RESULT_DATA = "RESULT_DATA"

class NightChatEroChatContract : ActivityResultContract<NightChatEroChatContractInput, NightChatEroChatContractResult>() {

    override fun createIntent(context: Context, input: NightChatEroChatContractInput): Intent = NightChatEroChatActivity.createIntent(context, input.mode, input.botId)

    override fun parseResult(resultCode: Int, intent: Intent?): NightChatEroChatContractResult =
        if (resultCode != Activity.RESULT_OK)
            NightChatEroChatContractResult.Exit
        else intent?.let {
            // The typed getParcelableExtra exists only from API 33.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                it.getParcelableExtra<NightChatEroChatContractResult>(RESULT_DATA)
            else
                it.getParcelableExtra(RESULT_DATA, NightChatEroChatContractResult::class.java)
        } ?: NightChatEroChatContractResult.Exit
}
