/*
 * Gson wrapper holding the history message list under the "messages" key.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

data class EroBotHistoryResponse (
    val messages: List<EroBotHistoryResponseMessage>
)
