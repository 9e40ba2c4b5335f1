/*
 * Payload with one boolean, read from the JSON key open.
 */
package ru.jaltanor.mobile.api.response.nightchat.dark

data class NightChatOpenResponseData(val open: Boolean)
