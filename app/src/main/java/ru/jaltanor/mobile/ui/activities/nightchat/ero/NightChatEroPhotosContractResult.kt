/*
 * Parcelable results of the photo screen: Banned after a successful block and Exit otherwise, with
 * intent() packing the value under RESULT_DATA for setResult.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

private const val RESULT_DATA = "RESULT_DATA"

sealed interface NightChatEroPhotosContractResult : Parcelable {

    fun intent(): Intent {
        return Intent().putExtra(RESULT_DATA, this)
    }

    @Parcelize
    object Banned : NightChatEroPhotosContractResult

    @Parcelize
    object Exit : NightChatEroPhotosContractResult

}
