/*
 * Carries the bot id and optional source passed when launching the photo screen.
 */
package ru.jaltanor.mobile.ui.activities.nightchat.ero

data class NightChatEroPhotosContractInput(
    val botId: Long,
    val source: String?,
)
