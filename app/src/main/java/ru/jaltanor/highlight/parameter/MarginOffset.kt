package ru.jaltanor.highlight.parameter

/**
 * Moves a tip view from the place its constraints give: right by start - end, down by
 * top - bottom (pixels).
 */
data class MarginOffset(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)
