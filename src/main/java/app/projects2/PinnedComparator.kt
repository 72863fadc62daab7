/*
 * Puts pinned wrappers ahead of unpinned ones; because the arguments are swapped, true sorts
 * before false.
 */
package app.projects2

import com.solrolio.entity.project.ProjectAdapterWrapper
import java.util.Comparator

class PinnedComparator<T> : Comparator<ProjectAdapterWrapper> {

    override fun compare(p1: ProjectAdapterWrapper, p2: ProjectAdapterWrapper): Int {
        return compareValues(p2.isPinned, p1.isPinned)
    }

}
