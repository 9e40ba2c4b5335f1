/*
 * Carries the mode and bot id that the contract forwards into the activity's launch intent.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero

import ru.jaltanor.mobile.ui.fragments.nightchat.ero.NightChatEroChatFragment

data class NightChatEroChatContractInput(
    val mode: NightChatEroChatFragment.Mode,
    val botId: Long
)
