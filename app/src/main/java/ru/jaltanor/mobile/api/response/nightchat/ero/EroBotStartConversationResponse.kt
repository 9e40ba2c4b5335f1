/*
 * Wraps one room object found under the room key of the reply.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

data class EroBotStartConversationResponse(val room: EroBotStartConversationResponseRoom)
