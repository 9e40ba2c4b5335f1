/*
 * Converts to IntArray, duplicating a lone element so [5u] gives [5, 5].
 */
package ru.jaltanor.mobile._new.core.extensions

fun List<UInt>.toIntArray(): IntArray {
    return if (this.size == 1)
        this.toMutableList()
            .apply { this.add(this[0]) }
            .toList()
            .map { it.toInt() }.toIntArray()
    else this.map { it.toInt() }.toIntArray()
}
