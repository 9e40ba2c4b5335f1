package ru.jaltanor.mobile.core.extensions

/**
 * This number clamped into [range] (e.g. -1 in 0..2 gives 0).
 */
fun Int.limitInRange(range: IntRange): Int = coerceIn(range)
