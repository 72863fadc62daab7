/*
 * Orders wrappers by creation time, newest first, because the arguments are swapped; any null
 * value sorts last.
 */
package app.projects2

import com.solrolio.entity.project.ProjectAdapterWrapper
import java.util.Comparator

class CreatedAtComparator<T> : Comparator<ProjectAdapterWrapper> {

    override fun compare(p1: ProjectAdapterWrapper, p2: ProjectAdapterWrapper): Int {
        return compareValues(p2.project.createdAt, p1.project.createdAt)
    }

}
