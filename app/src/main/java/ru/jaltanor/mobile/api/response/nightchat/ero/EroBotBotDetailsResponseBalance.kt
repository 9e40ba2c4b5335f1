package ru.jaltanor.mobile.api.response.nightchat.ero

/**
 * The user's balance shown in the bot chat.
 */
data class EroBotBotDetailsResponseBalance(
    val balance: Int,
)
