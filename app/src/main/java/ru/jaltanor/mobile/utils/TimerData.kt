package ru.jaltanor.mobile.utils

/**
 * A duration split into whole days and the hours, minutes and seconds left over.
 */
data class TimerData(
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int
)
