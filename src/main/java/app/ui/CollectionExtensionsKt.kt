/*
 * Replaces a set's contents with elements, in elements' iteration order.
 */
package app.ui

inline fun <T> LinkedHashSet<T>.replaceAllElements(elements: Set<T>) {
    this.clear()
    addAll(elements)
}
