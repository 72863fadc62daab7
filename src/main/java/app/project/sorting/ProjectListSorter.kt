/*
 * Flattens raw projects into one ordered list with no section keys. sort() puts each project into
 * one of five buckets by checking, in order, for active users, assignment to the context's user
 * id, STARTED status and COMPLETED status. Assigned projects are then split by STARTED status.
 * Each bucket is sorted by its own comparator, each passing the second project first to
 * ComparisonUtil.compare so its order is inverted. The buckets are then joined end to end, with
 * completed projects last.
 */
package app.project.sorting

import util.ComparisonUtil
import com.solrolio.entity.project.Project
import com.solrolio.enums.ProjectStatus

class ProjectListSorter(
    private val projects: List<Project>,
    private val context: ProjectListContext
) {

    fun sort(): List<Project> {
        val activeProjects: MutableList<Project> = ArrayList()
        val assignedStartedProjects: MutableList<Project> = ArrayList()
        val startedProjects: MutableList<Project> = ArrayList()
        val completedProjects: MutableList<Project> = ArrayList()
        val otherProjects: MutableList<Project> = ArrayList()

        for (project in projects) {
            // The if-chain order matters: a COMPLETED project with active users goes to
            // activeProjects, and a COMPLETED project assigned to the user goes to the assigned
            // list, never to completedProjects.
            if (project.hasActiveUsers()) {
                activeProjects.add(project)
            } else if (project.isAssignedForUser(context.userId)) {
                assignedStartedProjects.add(project)
            } else if (project.status == ProjectStatus.STARTED) {
                startedProjects.add(project)
            } else if (project.status == ProjectStatus.COMPLETED) {
                completedProjects.add(project)
            } else {
                otherProjects.add(project)
            }
        }

        if (activeProjects.size > 1) {
            activeProjects.sortWith(ActiveStartedDateComparator())
        }

        // Split assigned projects into two groups
        val assignedStarted = assignedStartedProjects.filter { it.status == ProjectStatus.STARTED }
            .sortedWith(StartedProjectComparator())

        // Any assigned project that is not STARTED, including a completed one, is ordered here by
        // createdAt.
        val assignedNotStarted  = assignedStartedProjects.filter { it.status != ProjectStatus.STARTED }
            .sortedWith(NotStartedCreatedAtComparator())



        // Lists of zero or one item need no sorting; the same guard is used for the other buckets.
        if (startedProjects.size > 1) {
            startedProjects.sortWith(StartedDateComparator())
        }

        if (otherProjects.size > 1) {
            otherProjects.sortWith(CreatedAtComparator())
        }


        if (completedProjects.size > 1) {
            completedProjects.sortWith(CompletedDateComparator())
        }


        // A new list is built and returned, so the input list itself is never reordered.
        val sortedProjects: MutableList<Project> = ArrayList()
        sortedProjects.addAll(activeProjects)  // First priority
        sortedProjects.addAll(assignedStarted)  // Second priority
        sortedProjects.addAll(assignedNotStarted)  // Third priority
        sortedProjects.addAll(startedProjects)   //Fourth Priority
        sortedProjects.addAll(otherProjects)     // Fifth Priority
        sortedProjects.addAll(completedProjects) // Least Priority

        return sortedProjects

    }

    /**
     * StartedDateComparator, ActiveStartedDateComparator and StartedProjectComparator all compare
     * startedDate in the same inverted order, so any one of them gives the same result.
     */
    private class StartedDateComparator : Comparator<Project> {
        override fun compare(o1: Project, o2: Project): Int {
            val first = o1.startedDate
            val second = o2.startedDate
            return ComparisonUtil.compare(second, first)
        }
    }

    /**
     * CreatedAtComparator and NotStartedCreatedAtComparator are identical; both invert
     * ComparisonUtil's order on createdAt.
     */
    private class CreatedAtComparator : Comparator<Project> {
        override fun compare(o1: Project, o2: Project): Int {
            val first = o1.createdAt
            val second = o2.createdAt
            return ComparisonUtil.compare(second, first)
        }
    }

    private class CompletedDateComparator : Comparator<Project> {
        override fun compare(o1: Project, o2: Project): Int {
            val first = o1.completedDate
            val second = o2.completedDate
            return ComparisonUtil.compare(second, first)
        }
    }

    private class ActiveStartedDateComparator : Comparator<Project> {

        override fun compare(o1: Project, o2: Project): Int {
            val first = o1.startedDate
            val second = o2.startedDate
            return ComparisonUtil.compare(second, first)
        }
    }

    // Split assigned projects into two groups
    // 1. Started projects
    private class StartedProjectComparator : Comparator<Project> {
        override fun compare(o1: Project, o2: Project): Int {
            val first = o1.startedDate
            val second = o2.startedDate
            return ComparisonUtil.compare(second, first)
        }
    }

    // 2. For all other statuses
    private class NotStartedCreatedAtComparator : Comparator<Project> {
        override fun compare(o1: Project, o2: Project): Int {
            val first = o1.createdAt
            val second = o2.createdAt
            return ComparisonUtil.compare(second, first)
        }
    }
}
