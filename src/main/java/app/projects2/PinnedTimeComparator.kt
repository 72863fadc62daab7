/*
 * Orders wrappers by pinnedTime, largest first, because the arguments are swapped; for example,
 * 200 sorts before 100.
 */
package app.projects2

import com.solrolio.entity.project.ProjectAdapterWrapper
import java.util.Comparator

class PinnedTimeComparator<T> : Comparator<ProjectAdapterWrapper> {

    override fun compare(p1: ProjectAdapterWrapper, p2: ProjectAdapterWrapper): Int {
        return compareValues(p2.pinnedTime, p1.pinnedTime)
    }

}
