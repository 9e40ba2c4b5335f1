/*
 * Payload with one boolean, read from the JSON key skip.
 */
package ru.jaltanor.mobile.api.response.nightchat.dark

data class NightChatSkipResponseData(val skip: Boolean)
