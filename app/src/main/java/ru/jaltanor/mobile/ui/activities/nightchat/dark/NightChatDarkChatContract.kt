/*
 * Adapts NightChatDarkChatActivity to the Activity Result API. The input becomes an intent through
 * the activity's createIntent, and the returned intent is decoded into a
 * NightChatDarkChatContractResult, with Exit as the fallback.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.dark

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.contract.ActivityResultContract

class NightChatDarkChatContract : ActivityResultContract<NightChatDarkChatContractInput, NightChatDarkChatContractResult>() {
    override fun createIntent(context: Context, input: NightChatDarkChatContractInput): Intent {
        return NightChatDarkChatActivity.createIntent(context, input.mode, input.ttl, input.userId)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): NightChatDarkChatContractResult {
        // A non-OK result code, a null intent or an absent extra all fall through to Exit.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            val result = if (Build.VERSION.SDK_INT < 33) {
                intent.getParcelableExtra<NightChatDarkChatContractResult>(RESULT_DATA)
            } else {
                intent.getParcelableExtra(RESULT_DATA, NightChatDarkChatContractResult::class.java)
            }

            if (result != null) {
                return result
            }
        }

        return NightChatDarkChatContractResult.Exit
    }
}

/**
 * This key must match the literal that NightChatDarkChatContractResult.intent() writes under.
 */
private const val RESULT_DATA = "RESULT_DATA"
