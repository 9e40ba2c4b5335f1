/*
 * Dialog with two buttons: continueBtn only dismisses it, while skipBtn dismisses it and then
 * calls onSkip.
 */
package ru.melrivio

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

class SkipRewardDialog(context: Context, private val onSkip: () -> Unit) :
    Dialog(context, R.style.BazarAdsDialogTheme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bazar_ads_skip_reward_dialog)

        findViewById<View>(R.id.continueBtn).setDebouncedClickListener {
            dismiss()
        }

        findViewById<View>(R.id.skipBtn).setDebouncedClickListener {
            // The dialog is closed before onSkip runs.
            dismiss()
            onSkip()
        }
    }
}
