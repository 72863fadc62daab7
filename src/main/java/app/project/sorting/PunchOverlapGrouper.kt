package app.project.sorting

import com.solrolio.entity.punch.PunchOverlap
import com.solrolio.enums.UserRole
import java.util.TreeMap

object PunchOverlapGrouper {
    /**
     * Returns the overlaps in blocks per role, following UserRole declaration order. Within a role
     * they are sorted by user name, with each user's entries kept together.
     */
    fun groupByUserAndRole(punchOverlaps: List<PunchOverlap>): List<PunchOverlap> {
        // Group by userId while preserving insertion order (preliminary grouping)
        val groupedByUserId: MutableMap<String?, MutableList<PunchOverlap>> =
            LinkedHashMap<String?, MutableList<PunchOverlap>>()

        for (overlap in punchOverlaps) {
            // Overlaps whose user id is null all share a single group.
            groupedByUserId.getOrPut(overlap.user.id) { ArrayList<PunchOverlap>() }
                .add(overlap)
        }

        // Flatten back to a single list while keeping each user's block together
        val userBlocks: MutableList<PunchOverlap> = ArrayList<PunchOverlap>()
        for (userOverlaps in groupedByUserId.values) {
            userBlocks.addAll(userOverlaps)
        }

        // Now group by role while keeping user blocks together within each role
        val groupedByRole: MutableMap<UserRole, MutableList<PunchOverlap>> =
            LinkedHashMap<UserRole, MutableList<PunchOverlap>>()

        for (overlap in userBlocks) {
            // The role is taken per overlap, so one user can appear under more than one role.
            val role = overlap.user.roleBasedOnStatus
            groupedByRole.getOrPut(role) { ArrayList<PunchOverlap>() }.add(overlap)
        }

        // Sort roles by priority using TreeMap with UserRoleComparator
        val sortedRoles = TreeMap<UserRole, MutableList<PunchOverlap>>(UserRoleComparator())
        // TreeMap keys compare by ordinal, so distinct roles never merge and iteration follows
        // enum order.
        sortedRoles.putAll(groupedByRole)

        // Sort users within each role group by user name using UserNameComparator
        val sortedGroupedByRole: MutableMap<UserRole, List<PunchOverlap>> =
            LinkedHashMap<UserRole, List<PunchOverlap>>()
        for (entry in sortedRoles.entries) {
            val usersInRole = entry.value
            // sortedWith is stable. Two users with the same name therefore stay as separate
            // consecutive blocks, in first-seen order.
            val sortedUsers = usersInRole.sortedWith(UserNameComparator())
            sortedGroupedByRole.put(entry.key, sortedUsers)
        }

        // Flatten back to a single list while keeping role blocks together
        val result: MutableList<PunchOverlap> = ArrayList<PunchOverlap>()
        for (roleOverlaps in sortedGroupedByRole.values) {
            result.addAll(roleOverlaps)
        }

        return result
    }
}
