/*
 * Carries the mode, TTL and user id that NightChatDarkChatContract passes to the activity's
 * createIntent.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.dark

import ru.jaltanor.mobile.ui.fragments.nightchat.dark.NightChatDarkChatFragment

data class NightChatDarkChatContractInput(
    val mode: NightChatDarkChatFragment.Mode,
    val ttl: Long,
    val userId: Long,
)
