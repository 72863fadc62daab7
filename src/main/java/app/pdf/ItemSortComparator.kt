/*
 * Orders items by PdfEmployeeRow sortKey, the same ordering as ItemComparator; each argument must
 * be a PdfEmployeeRow or the cast throws.
 */
package app.pdf

import model.PdfEmployeeRow
import java.util.Comparator

@Suppress("UNCHECKED_CAST")
class ItemSortComparator<T> : Comparator<T> {

    override fun compare(lhs: T, rhs: T): Int {
        val leftPdfEmployeeRow = (lhs as PdfEmployeeRow)
        val rightPdfEmployeeRow = (rhs as PdfEmployeeRow)
        return compareValues(leftPdfEmployeeRow.sortKey, rightPdfEmployeeRow.sortKey)
    }
}
