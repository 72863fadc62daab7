package pdfmapper

import com.solrolio.entity.punch.Punch

/** Orders punches by their clock-in time; server times in one format sort as text. */
class PunchComparator : Comparator<Punch> {
    override fun compare(p1: Punch, p2: Punch): Int = compareValues(p1.clockedInAt, p2.clockedInAt)
}
