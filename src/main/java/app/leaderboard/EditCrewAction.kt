/*
 * Opens the crew dialog in edit mode. The crew's current members are pre-selected, unassigned
 * users are added, and all of them are sorted by employeeSorter.
 */
package app.leaderboard

import com.solrolio.entity.crew.Crew
import com.solrolio.entity.user.User
import com.solrolio.enums.ActionCrewDialogType

class EditCrewAction(
    val crew: Crew,
    val viewModel: CrewAssignViewModel
) : () -> Unit {

    override fun invoke() {
        // apply sets isSelected on the crew's own User objects, not on copies. A crew with null
        // users starts from an empty list.
        val selectedUsers: MutableList<User> = crew.users
            ?.map { it.apply { isSelected = true } }
            ?.toMutableList() ?: mutableListOf()
        selectedUsers.addAll(viewModel.getUnassignedUsers())
        viewModel.crewDialogRequest.value = Triple(
            viewModel.employeeSorter.sort(selectedUsers).toTypedArray(), ActionCrewDialogType.EDIT_CREW, crew
        )
    }
}
