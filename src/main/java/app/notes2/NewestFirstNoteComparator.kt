/*
 * Swapping n1 and n2 in compareValues sorts notes by descending date.
 */
package app.notes2

import com.solrolio.entity.note.Note

class NewestFirstNoteComparator : Comparator<Note> {
    override fun compare(n1: Note, n2: Note): Int =
        compareValues(n2.date, n1.date)
}
