/*
 * Reversed arguments invert compareValues' natural ascending order on date.
 */
package app.notes2

import com.solrolio.entity.note.Note

class NoteDateOrderComparator : Comparator<Note> {
    override fun compare(n1: Note, n2: Note): Int =
        compareValues(n2.date, n1.date)  // newest first
}
