/*
 * Orders notes by date through ComparisonUtil; a null note throws at `!!`.
 */
package report

import com.solrolio.entity.note.Note
import util.ComparisonUtil

class NoteDateComparator : Comparator<Note?> {
    override fun compare(o1: Note?, o2: Note?): Int {
        return ComparisonUtil.compare(o1!!.date, o2!!.date)
    }
}
