/*
 * Plain pair of current and total counts; JSON keys match the property names.
 */
package ru.jaltanor.mobile.api.response.nightchat.ero

data class EroBotBotsListResponseGiftProgress (
    val current: Int,
    val total: Int,
)
