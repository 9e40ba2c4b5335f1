/*
 * Pairs a question-mark button with background and text, none optional.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class Tooltip(
    val question_mark: ImageButton,
    val bg_color: BgColor,
    val text: Text
)
