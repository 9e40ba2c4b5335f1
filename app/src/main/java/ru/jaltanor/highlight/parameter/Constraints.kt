package ru.jaltanor.highlight.parameter

/**
 * Where a tip view sits against its highlighted view; combined with +, e.g.
 * TopToBottomOfHighlight + StartToStartOfHighlight puts it under the highlight, start-aligned.
 * Start and end together center it on the highlight.
 */
enum class Constraints {
    TopToBottomOfHighlight,
    BottomToTopOfHighlight,
    StartToStartOfHighlight,
    EndToEndOfHighlight;

    operator fun plus(other: Constraints): List<Constraints> = listOf(this, other)
}
