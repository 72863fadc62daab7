/*
 * Orders wrappers by start date, latest first, because the arguments are swapped; any null date
 * sorts last.
 */
package app.projects2

import com.solrolio.entity.project.ProjectAdapterWrapper
import java.util.Comparator

class StartedDateComparator<T> : Comparator<ProjectAdapterWrapper> {

    override fun compare(p1: ProjectAdapterWrapper, p2: ProjectAdapterWrapper): Int {
        return compareValues(p2.project.startedDate, p1.project.startedDate)
    }

}
