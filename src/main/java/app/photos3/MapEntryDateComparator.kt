/*
 * Sorts map entries by their Date key, newest first; null entries or keys sort last.
 */
package app.photos3

import java.util.Date

class MapEntryDateComparator<T> : Comparator<Map.Entry<Date, T>> {
    override fun compare(o1: Map.Entry<Date, T>?, o2: Map.Entry<Date, T>?): Int {
        return compareValues(o2?.key, o1?.key)
    }
}
