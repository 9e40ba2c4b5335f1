/*
 * Remote button model with a background colour, rows of text and an optional badge.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class Button(
    val bg_color: BgColor,
    val text_rows: List<Text>,
    val badge: Badge?
)
