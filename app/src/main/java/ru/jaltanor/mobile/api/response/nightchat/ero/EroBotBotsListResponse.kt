/*
 * Top-level bot list reply; Gson fills bots from the JSON key bots.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

data class EroBotBotsListResponse(
    val bots: List<EroBotBotsListResponseBot>
)
