/*
 * Lists the outcomes the chat screen reports back. Each is a parcelable singleton that intent()
 * stores under the key the contract reads.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero

import android.content.Intent
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed interface NightChatEroChatContractResult: Parcelable {
    @Parcelize
    object Exit: NightChatEroChatContractResult
    
    @Parcelize
    object Banned: NightChatEroChatContractResult

    fun intent(): Intent = Intent().also { it.putExtra("RESULT_DATA", this) }
}
