/*
 * List helpers for replacing contents, comparing without regard to order, finding an index, and
 * removing or replacing the first element that matches a predicate.
 */
package app.ui

import com.solrolio.entity.punch.PunchUserModel

fun <E> MutableList<E>.replaceAll(elements: List<E>) {
    clear()
    addAll(elements)
}

fun <T> List<T>.containsSameElements(other: List<T>): Boolean {
    if (size != other.size) {
        return false
    }

    var matched = 0
    // Each element of other can be claimed only once, so [a, a] against [a, b] matches one slot
    // and returns false.
    val matchedIndices = BooleanArray(size)
    forEach { element ->
        other.forEachIndexed { index, otherElement ->
            // Null elements never count as a match.
            if (!matchedIndices[index] && element != null && element == otherElement) {
                matched++
                matchedIndices[index] = true
                // This leaves the inner scan for this element after its first unclaimed match, so
                // one element never claims two slots.
                return@forEach
            }
        }
    }

    return matched == size
}

/**
 * Gives null instead of -1 when no element matches.
 */
fun <E> List<E>.indexOfFirstOrNull(predicate: (E) -> Boolean): Int? {
    forEachIndexed { index, item ->
        if (predicate(item)) {
            return index
        }
    }
    return null
}

fun <T> List<T>?.isNotEmptyOrNull(): Boolean {
    return this?.isNotEmpty() ?: false
}

fun <E> ArrayList<E>.removeFirstMatching(predicate: (E) -> Boolean) {
    val index = indexOfFirst(predicate)
    if (index != -1) {
        removeAt(index)
    }
}

/**
 * Leaves the list unchanged when nothing matches.
 */
fun <T : PunchUserModel?> ArrayList<T>.replaceFirstMatching(
    replacement: T,
    predicate: (T) -> Boolean
) {
    val index = indexOfFirst(predicate)
    if (index != -1) {
        this[index] = replacement
    }
}
