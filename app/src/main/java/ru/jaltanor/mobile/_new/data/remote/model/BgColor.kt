/*
 * Background colour model with an optional orientation string and a list of unsigned colour
 * values.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class BgColor(
    val orientation: String?,
    val colors: List<UInt>
)
