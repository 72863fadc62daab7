/*
 * Splits wrapped projects into display sections keyed by ProjectSortGroup. A LinkedHashMap is used
 * so the order in which keys are inserted is the order of the sections. Pinned projects are always
 * inserted first. Unpinned ones are classified into five buckets by activity, by assignment to the
 * context's user id and by STARTED status, and each bucket is sorted by its own comparator. The
 * filter type then decides which buckets feed which sections. Every nested comparator passes the
 * second item first to ComparisonUtil.compare, inverting its order.
 */
package app.project.sorting

import util.ComparisonUtil
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.ProjectSortGroup
import com.solrolio.enums.ProjectStatus

class ProjectGrouper(
    private val projects: List<ProjectAdapterWrapper>,
    private val filterType: ProjectFilterType,
    private val context: ProjectListContext
) {
    fun group(): Map<ProjectSortGroup, List<ProjectAdapterWrapper>> {
        val result = LinkedHashMap<ProjectSortGroup, List<ProjectAdapterWrapper>>()

        // Split pinned/unpinned
        val (pinned, unpinned) = projects.partition { it.isPinned }

        // Prepare pinned group (sorted by pin time, newest first)
        val pinnedSorted = pinned.sortedWith(PinnedTimeComparator())
        // PINNED is set for every filter type, even when empty, so it is always the first key of
        // the result.
        result[ProjectSortGroup.PINNED] = pinnedSorted

        // Temp lists for unpinned holding
        val activeUnpinned = mutableListOf<ProjectAdapterWrapper>()
        val assignedStartedUnpinned = mutableListOf<ProjectAdapterWrapper>()
        val assignedNotStartedUnpinned = mutableListOf<ProjectAdapterWrapper>()
        val unassignedStartedUnpinned = mutableListOf<ProjectAdapterWrapper>()
        val unassignedNotStartedUnpinned = mutableListOf<ProjectAdapterWrapper>()

        // Classify unpinned into buckets
        for (p in unpinned) {
            when {
                // Branch order decides the bucket: an active project that is also assigned to the
                // user and STARTED goes only to activeUnpinned, so each project lands in exactly
                // one bucket.
                p.isProjectActive() -> activeUnpinned.add(p)
                p.isAssignedForUser(context.userId) -> {
                    // Assigned projects are split by status alone; any status other than STARTED,
                    // including completed, goes to the not-started list.
                    if (p.project.status == ProjectStatus.STARTED) assignedStartedUnpinned.add(p)
                    else assignedNotStartedUnpinned.add(p)
                }
                p.project.status == ProjectStatus.STARTED -> unassignedStartedUnpinned.add(p)
                else -> unassignedNotStartedUnpinned.add(p)
            }
        }

        // Sort each unpinned bucket
        if (activeUnpinned.size > 1) activeUnpinned.sortWith(ActiveStartedDateComparator())
        // Lists of zero or one item are already ordered, so sorting is skipped for them; the size
        // check above does the same for the active bucket.
        if (assignedStartedUnpinned.size > 1) assignedStartedUnpinned.sortWith(AssignedStartedDateComparator())
        if (assignedNotStartedUnpinned.size > 1) assignedNotStartedUnpinned.sortWith(AssignedCreatedAtComparator())
        if (unassignedStartedUnpinned.size > 1) unassignedStartedUnpinned.sortWith(StartedNotAssignedComparator())
        if (unassignedNotStartedUnpinned.size > 1) unassignedNotStartedUnpinned.sortWith(OtherCreatedAtComparator())

        when (filterType) {
            ProjectFilterType.CURRENT_PROJECTS,
            ProjectFilterType.SUPPLIERS -> {
                val onGoing = ArrayList<ProjectAdapterWrapper>();

                // For SUPPLIERS, filtering runs on buckets that are already sorted, so the
                // surviving supplier projects keep their bucket order.
                if (filterType == ProjectFilterType.SUPPLIERS) {
                    result[ProjectSortGroup.ACTIVE] = activeUnpinned.filter { it.project.isSupplier }
                    // Concatenation puts every started project before every not-started one; each
                    // half keeps its own date order.
                    result[ProjectSortGroup.ASSIGNED] =
                        (assignedStartedUnpinned.filter { it.project.isSupplier } + assignedNotStartedUnpinned.filter { it.project.isSupplier })
                    onGoing.addAll(unassignedStartedUnpinned.filter { it.project.isSupplier })
                    onGoing.addAll(unassignedNotStartedUnpinned.filter { it.project.isSupplier })
                } else {
                    result[ProjectSortGroup.ACTIVE] = activeUnpinned
                    result[ProjectSortGroup.ASSIGNED] =
                        assignedStartedUnpinned + assignedNotStartedUnpinned
                    onGoing.addAll(unassignedStartedUnpinned)
                    onGoing.addAll(unassignedNotStartedUnpinned)
                }

                // ONGOING is written for both CURRENT_PROJECTS and SUPPLIERS and holds unassigned
                // started projects followed by unassigned not-started ones.
                result[ProjectSortGroup.ONGOING] = onGoing

            }

            // ASSIGNED_PROJECTS writes no ONGOING key, so unpinned projects that are not active
            // and not assigned to the user are left out.
            ProjectFilterType.ASSIGNED_PROJECTS -> {
                result[ProjectSortGroup.ACTIVE] = activeUnpinned
                result[ProjectSortGroup.ASSIGNED] = assignedStartedUnpinned + assignedNotStartedUnpinned
            }

            // COMPLETED ignores the buckets and sorts the whole unpinned list by completion date.
            // The result then has only the PINNED and COMPLETED keys.
            ProjectFilterType.COMPLETED_PROJECTS ->
                result[ProjectSortGroup.COMPLETED] =
                    unpinned.sortedWith(CompletedDateComparator())
        }

        // toMap keeps the LinkedHashMap's entry order and returns a read-only map, so callers
        // cannot change the sections.
        return result.toMap()
    }

    /**
     * This comparator and the assigned-started one below compare the same startedDate field the
     * same way, so they give identical orders.
     */
    private class ActiveStartedDateComparator : Comparator<ProjectAdapterWrapper> {
        override fun compare(o1: ProjectAdapterWrapper, o2: ProjectAdapterWrapper): Int =
            ComparisonUtil.compare(o2.project.startedDate, o1.project.startedDate)
    }

    private class AssignedStartedDateComparator : Comparator<ProjectAdapterWrapper> {
        override fun compare(o1: ProjectAdapterWrapper, o2: ProjectAdapterWrapper): Int =
            ComparisonUtil.compare(o2.project.startedDate, o1.project.startedDate)
    }

    // For assigned but not started: use createdAt desc
    private class AssignedCreatedAtComparator : Comparator<ProjectAdapterWrapper> {
        override fun compare(o1: ProjectAdapterWrapper, o2: ProjectAdapterWrapper): Int =
            ComparisonUtil.compare(o2.project.createdAt, o1.project.createdAt)
    }

    // For unassigned but started: use startedDate desc
    private class StartedNotAssignedComparator : Comparator<ProjectAdapterWrapper> {
        override fun compare(o1: ProjectAdapterWrapper, o2: ProjectAdapterWrapper): Int =
            ComparisonUtil.compare(o2.project.startedDate, o1.project.startedDate)
    }

    // For unassigned and not started (and others): use createdAt desc
    private class OtherCreatedAtComparator : Comparator<ProjectAdapterWrapper> {
        override fun compare(o1: ProjectAdapterWrapper, o2: ProjectAdapterWrapper): Int =
            ComparisonUtil.compare(o2.project.createdAt, o1.project.createdAt)
    }

    // PINNED: newest pinned first
    private class PinnedTimeComparator : Comparator<ProjectAdapterWrapper> {
        override fun compare(o1: ProjectAdapterWrapper, o2: ProjectAdapterWrapper): Int =
            ComparisonUtil.compare(o2.pinnedTime, o1.pinnedTime)
    }

    // COMPLETED: newest completed first
    class CompletedDateComparator : Comparator<ProjectAdapterWrapper> {
        /**
         * This comparator is not private and orders by completedDate; the completed section uses
         * it.
         */
        override fun compare(o1: ProjectAdapterWrapper, o2: ProjectAdapterWrapper): Int =
            ComparisonUtil.compare(o2.project.completedDate, o1.project.completedDate)
    }
}
