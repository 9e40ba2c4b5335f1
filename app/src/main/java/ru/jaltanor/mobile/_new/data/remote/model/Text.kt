/*
 * Describes styled text; color, gravity and shadow are optional.
 */
package ru.jaltanor.mobile._new.data.remote.model

data class Text(
    val text: String,
    val size: Float,
    val weight: String,
    val style: String,
    val color: UInt?,
    val gravity: String?,
    val shadow: UInt?
)
