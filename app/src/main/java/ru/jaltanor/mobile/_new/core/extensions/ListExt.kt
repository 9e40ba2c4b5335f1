/*
 * Generic helpers that filter conditionally, find an index or the item after a match, check runs
 * of matching items at either end, and take a trailing window. The Iterable versions build new
 * lists and leave the receiver unchanged.
 */
package ru.jaltanor.mobile._new.core.extensions

inline fun <T> Iterable<T>.filterIf(bool: Boolean, elsePredicate: (T) -> Boolean = { true }, predicate: (T) -> Boolean): List<T> {
    return if (bool) filter(predicate) else filter(elsePredicate)
}

/**
 * With non-null nullData each item is tested together with it; with null the result is ifNull,
 * which by default copies every item.
 */
inline fun <T, R> Iterable<T>.filterLet(nullData: R?, crossinline ifNull: (Iterable<T>) -> List<T> = { it.toList() }, predicate: (T, R) -> Boolean): List<T> {
    return nullData
        ?.let { data -> filter { predicate(it, data) } }
        ?: ifNull(this)
}

/**
 * Iterates a fresh copy, so action may change the original collection during the loop.
 */
inline fun <I> Iterable<I>.forEachCopy(crossinline action: (I) -> Unit) =
    this.toMutableList().forEach { action(it) }

inline fun <T> Iterable<T>.editAllBy(
    crossinline predicate: (T) -> Boolean,
    crossinline edit: (T) -> T,
): List<T> {
    val list = mutableListOf<T>()

    this.forEach { item ->
        if (predicate(item)) list.add(edit(item))
        else list.add(item)
    }

    return list
}

inline fun <T> Iterable<T>.getAfter(crossinline predicate: (T) -> Boolean): T? {
    val iterator = iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        // The last item is never tested, since nothing follows it. For [a, b, c], a match on b
        // returns c, and a match only on c returns null.
        if (iterator.hasNext() && predicate(item))
            return iterator.next()
    }
    return null
}

inline fun <T> Iterable<T>.indexOfFirstOrNull(crossinline predicate: (T) -> Boolean): Int? {
    var index = 0
    for (item in this) {
        if (predicate(item))
            return index
        index++
    }
    return null
}

inline fun <T> Iterable<T>.indexAndItemOfFirstOrNull(crossinline predicate: (T) -> Boolean): Pair<Int, T>? {
    var index = 0
    for (item in this) {
        if (predicate(item))
            return index to item
        index++
    }
    return null
}

/**
 * True only when the last count items all match, because the first mismatch walking back returns
 * false. A list shorter than count, or a count of 0, gives false.
 */
inline fun <T> List<T>.lastItemsContains(count: Int, predicate: (T) -> Boolean): Boolean {
    var last = 1
    val iterator = listIterator(size)
    while (iterator.hasPrevious()) { if (predicate(iterator.previous())) {
        if (last == count) return true
    } else return false
        last++
    }
    return false
}

/**
 * Applies the same rule from the front of the list.
 */
inline fun <T> List<T>.firstItemsContains(count: Int, predicate: (T) -> Boolean): Boolean {
    var last = 1
    forEach { if (predicate(it)) {
        if (last == count) return true
    } else return false
        last++
    }
    return false
}

inline fun <T> List<T>.takeLastFrom(n: Int, crossinline predicate: (T) -> Boolean): List<T> {
    if (this.isEmpty()) return emptyList()
    if (n == 0) return emptyList()

    val listSize = size

    if (n >= listSize) return this.toList()

    if (n == 1) return listOf(this.last())

    // Scanning back from index size - n, the first match starts a window of n items. For [a, b, c,
    // d, e] with n = 3, a match on b returns [b, c, d]; with no match the last n are returned.
    val iterator = listIterator(size - n + 1)
    while (iterator.hasPrevious())
        if (predicate(iterator.previous())) {
            val list = ArrayList<T>(n)
            var count = 0
            while(iterator.hasNext() && count < n) {
                list.add(iterator.next())
                count++
            }
            return list
        }
    return takeLast(n)
}

inline fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean {
    return !this.isNullOrEmpty()
}
