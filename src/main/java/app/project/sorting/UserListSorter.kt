/*
 * Orders a user list around the user stored in appPreferences. sortUsers puts that user first and
 * marks them editable. Depending on their roleBasedOnStatus, it sets isEditable on everyone else
 * and appends them by role ordinal, then by name. The result also stays in sortedUsers until the
 * next call, and sort only delegates.
 */
package app.project.sorting

import app.preferences.flow.AppPreferences
import com.solrolio.entity.user.User
import com.solrolio.enums.UserRole

class UserListSorter(val appPreferences: AppPreferences) {

    var sortedUsers: MutableList<User> = mutableListOf()


    /**
     * Compares ids with the stored user; every branch below uses this to drop that user from the
     * rest.
     */
    fun isCurrentUser(user: User): Boolean {
        return user.id == appPreferences.user?.id
    }


    /**
     * Sorts the given list of users based on their roles and the current user's role.
     * Also sets the editable flag of the users depending on the current user's role.
     *
     * @param userList The list of users to be sorted.
     * @return The sorted list of users.
     */
    fun sortUsers(userList: List<User>): List<User> {
        sortedUsers = mutableListOf()
        // currentPhoneUserId holds the matching User, not an id; if several users share the id,
        // only the first is added, and all of them are filtered out below.
        val currentPhoneUserId = userList.find { isCurrentUser(it) }

        // make the current user editable and add it first to sortedUsers
        currentPhoneUserId?.apply {
            isEditable = true
            sortedUsers.add(this)
        }

        // Any other value, including a null stored user or role, takes the empty else branch, so
        // only the current user, if found, is returned.
        when (appPreferences.user?.roleBasedOnStatus) {
            // groupBy keeps keys in first-seen order, which after the ordinal sort is ascending.
            // For example, ordinals 2,0,2 give group 0 then group 2, each sorted by name.
            UserRole.LABOURER -> {
                userList.filterNot { isCurrentUser(it) }
                    .apply {
                        forEach { it.isEditable = false }
                    }.sortedWith(RoleStatusComparator())
                    .groupBy { it.roleBasedOnStatus }
                    .forEach { it ->
                        sortedUsers.addAll(it.value.sortedWith(NameOrderComparator()))
                    }
            }


            UserRole.SUPERVISOR -> {
                userList.filterNot { isCurrentUser(it) }
                    .apply {
                        forEach { it.isEditable = false }

                    }.sortedWith(RoleStatusSortComparator())
                    .groupBy { it.roleBasedOnStatus }
                    .forEach { it ->
                        sortedUsers.addAll(it.value.sortedWith(NameSortComparator()))
                    }
            }

            UserRole.MANAGER -> {
                userList.filterNot { isCurrentUser(it) }
                    .apply {
                        // Managers may edit everyone except users whose role, not
                        // roleBasedOnStatus, is OWNER.
                        forEach { it.isEditable = it.role != UserRole.OWNER }
                    }.sortedWith(RoleStatusOwnerComparator())
                    .groupBy { it.roleBasedOnStatus }
                    .forEach { it ->
                        sortedUsers.addAll(it.value.sortedWith(NameOrderOwnerComparator()))
                    }
            }

            UserRole.OWNER -> {
                // The sequence is lazy; onEach runs only when groupBy consumes it, and the result
                // matches the list branches.
                userList.asSequence().filterNot { isCurrentUser(it) }
                    .onEach { it.isEditable = true }
                    .sortedWith(RoleStatusSequenceComparator())
                    .groupBy { user -> user.roleBasedOnStatus }
                    .forEach { entry ->
                        sortedUsers.addAll(entry.value.sortedWith(NameSequenceComparator()))
                    }
            }


            UserRole.UNASSIGNED -> {
                userList.filterNot { isCurrentUser(it) }
                    .apply {
                        forEach { it.isEditable = false }
                    }.sortedWith(RoleStatusOrderComparator())
                    .groupBy { it.roleBasedOnStatus }
                    .forEach { it ->
                        sortedUsers.addAll((it.value.sortedWith(NameOrderAscComparator())))
                    }
            }


            else -> {
            }
        }

         return sortedUsers.toList()
    }

    /** The same order as [sortUsers]. */
    fun sort(userList: List<User>): List<User> = sortUsers(userList)


}
