/*
 * Background image model with an optional orientation and an optional URL.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class BgImage(
    val orientation: String?,
    val url: String?
)
