/*
 * Orders notes by date, newest first, by the same rule as NotesByDateDescending.
 */
package app.notes2

import com.solrolio.entity.note.Note
import util.ComparisonUtil
import java.util.Comparator

class NotesByDateDescendingAlt : Comparator<Note> {
    override fun compare(a: Note, b: Note): Int {
        return ComparisonUtil.compare(b.date, a.date)
    }
}
