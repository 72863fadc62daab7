/*
 * Orders items by their PdfEmployeeRow sortKey; any other item type throws ClassCastException when
 * compared.
 */
package app.pdf

import model.PdfEmployeeRow
import java.util.Comparator

@Suppress("UNCHECKED_CAST")
class ItemComparator<T>: Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        return compareValues((lhs as PdfEmployeeRow).sortKey, (rhs as PdfEmployeeRow).sortKey)
    }
}
