/*
 * Sorts project wrappers so that those with active users come first, because swapping the
 * arguments reverses the false-before-true order.
 */
package app.projects2

import com.solrolio.entity.project.ProjectAdapterWrapper
import java.util.Comparator

class ActiveUsersComparator<T> : Comparator<ProjectAdapterWrapper> {

    override fun compare(p1: ProjectAdapterWrapper, p2: ProjectAdapterWrapper): Int {
        return compareValues(
            p2.project.punchMetaData.activeUsers.isNotEmpty(),
            p1.project.punchMetaData.activeUsers.isNotEmpty()
        )
    }

}
