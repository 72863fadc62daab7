/*
 * Sorts wrappers by pinned time, largest first; swapped arguments also put null times last.
 */
package app.projects

import com.solrolio.entity.project.ProjectAdapterWrapper

class PinnedTimeComparator : Comparator<ProjectAdapterWrapper> {
    override fun compare(o1: ProjectAdapterWrapper, o2: ProjectAdapterWrapper): Int {
        return compareValues(o2.pinnedTime, o1.pinnedTime)
    }
}
