package app.project.sorting

import com.solrolio.entity.crew.Crew

/** The order of [CrewSorter] as a [Comparator]. */
class CrewSorterComparator(private val crewSorter: CrewSorter) : Comparator<Crew> {
    override fun compare(o1: Crew, o2: Crew): Int = crewSorter.compare(o1, o2)
}
