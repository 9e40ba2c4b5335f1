/*
 * Holds up to three stacked text lines, each possibly null.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class TextHeader(
    val text_upper: Text?,
    val text: Text?,
    val text_lower: Text?
)
