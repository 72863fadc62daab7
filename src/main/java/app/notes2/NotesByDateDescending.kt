/*
 * Orders notes by date, newest first.
 */
package app.notes2

import com.solrolio.entity.note.Note
import util.ComparisonUtil
import java.util.Comparator

class NotesByDateDescending : Comparator<Note> {
    override fun compare(a: Note, b: Note): Int {
        // Passing b before a reverses the order ComparisonUtil.compare gives for (a, b).
        return ComparisonUtil.compare(b.date, a.date)
    }
}
