/*
 * Email field model with a background colour, displayed text and hint text.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class EmailField(
    val bg_color: BgColor,
    val text: Text,
    val hint: Text
)
