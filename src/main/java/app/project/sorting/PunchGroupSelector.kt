package app.project.sorting

import com.solrolio.entity.punch.PunchInData

/**
 * Puts a day's punches before its travel times; within each group the order is kept.
 */
class PunchGroupSelector : Comparator<PunchInData> {
    override fun compare(o1: PunchInData, o2: PunchInData): Int =
        compareValues(o1 is PunchInData.TravelTime, o2 is PunchInData.TravelTime)
}
