/*
 * Edits a MutableList in place: guarded inserts, toggling membership, and replacing matching items
 * through a transform.
 */
package ru.jaltanor.mobile._new.core.extensions

/**
 * A pos equal to size appends; a larger pos is ignored instead of throwing.
 */
inline fun <T> MutableList<T>.addIfCan(pos: Int, item: T) = if (size >= pos) add(pos, item) else Unit

inline fun <T> MutableList<T>.addOrRemoveInList(item: T) {
    if (contains(item)) remove(item) else add(item)
}

/**
 * Only positions before size are used. The item is inserted when absent, or when present but not
 * already at pos, so [a, b] with pos 1 and a becomes [a, a, b].
 */
inline fun <T> MutableList<T>.addIfNotExist(pos: Int, item: T) {
    if (size > pos)
        if (!this.contains(item)) this.add(pos, item)
        else if (this[pos] != item) this.add(pos, item)
}

inline fun <T> MutableList<T>.editAllBy(crossinline predicate: (T) -> Boolean, crossinline edit: (T) -> T) {
    val iterator = listIterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        if (predicate(item)) iterator.set(edit(item))
    }
}

inline fun <T> MutableList<T>.editOne(item: T, edit: (T) -> T) {
    val index = indexOf(item)

    if (index < 0 || index >= this.size) return

    this[index] = edit(item)
}

inline fun <T> MutableList<T>.editOne(crossinline predicate: (T) -> Boolean, crossinline edit: (T) -> T) {
    val pair = this.indexAndItemOfFirstOrNull { predicate(it) }

    if (pair != null)
        if (pair.first < 0 || pair.first >= this.size) return
        else this[pair.first] = edit(pair.second)
}
