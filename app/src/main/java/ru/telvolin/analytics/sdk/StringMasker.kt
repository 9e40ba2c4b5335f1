package ru.telvolin.analytics.sdk

/**
 * Hides the middle of an id in printed configs: the first and last two characters stay, the rest
 * become '*' ("abcdefgh" -> "ab****gh"); four characters or fewer are fully masked.
 */
object StringMasker {
    fun mask(value: String): String =
        if (value.length <= 4) "*".repeat(value.length)
        else value.take(2) + "*".repeat(value.length - 4) + value.takeLast(2)
}

internal fun String.mask(): String = StringMasker.mask(this)
