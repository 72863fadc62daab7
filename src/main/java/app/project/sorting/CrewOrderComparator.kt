package app.project.sorting

import com.solrolio.entity.crew.Crew

/** Crews by name, ignoring case; a crew without a name comes first. */
class CrewOrderComparator : Comparator<Crew> {
    override fun compare(o1: Crew, o2: Crew): Int =
        compareValues(o1.name?.lowercase(), o2.name?.lowercase())
}
