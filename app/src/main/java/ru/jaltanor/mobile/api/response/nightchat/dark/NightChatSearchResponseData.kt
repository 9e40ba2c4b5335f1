/*
 * Payload with one boolean, read from the JSON key found.
 */
package ru.jaltanor.mobile.api.response.nightchat.dark

data class NightChatSearchResponseData(val found: Boolean)
