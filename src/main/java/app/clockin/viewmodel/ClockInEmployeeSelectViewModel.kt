/*
 * Turns navigation arguments in the SavedStateHandle into the screen state for picking employees
 * to clock in or out. clockInArgs is read first, and the init block then uses it to fill the
 * title, a sorted list of SelectEmployeeItem entries and the selection and add-employee flags.
 * Kotlin runs property initialisers and init blocks in declaration order, so clockInArgs is always
 * ready when init reads it. If the project argument or the stored current user is null,
 * employeeItems and hasSelection stay unset.
 */
package app.clockin.viewmodel

import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.entity.recyclerView.selectEmployee.SelectEmployeeItem
import com.solrolio.entity.user.User
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import selectemployee.SelectEmployeesClockInOutDialogArgs
import app.project.sorting.UserListSorter
import app.onboarding3.EventViewModel
import java.io.Serializable

/**
 * Lets the user select the employees to clock in to or out of a project.
 * The current user is preselected.
 */

class ClockInEmployeeSelectViewModel(
    savedStateHandle: SavedStateHandle,
    val resources: Resources,
    val appPreferences: AppPreferences,
    val employeesSorter: UserListSorter
) : EventViewModel() {

    var selectionChanged = false

    val titleText: MutableLiveData<String> = MutableLiveData()

    val employeeItems: MutableLiveData<List<SelectEmployeeItem>> = MutableLiveData()

    val hasSelection: MutableLiveData<Boolean> = MutableLiveData()

    val emptyMessage: MutableLiveData<String> =
        MutableLiveData(resources.getString(R.string.no_employees_available))

    val errorEvent = SingleLiveEvent<Unit>()

    val addEmployeeEnabled: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * This value is built once, at construction. If isClockIn or usersList is missing or null, it
     * throws IllegalArgumentException, so the view model cannot exist without them. An absent
     * project key just gives a null project.
     */
    val clockInArgs: SelectEmployeesClockInOutDialogArgs = run {
        if (!savedStateHandle.contains("isClockIn")) {
            throw IllegalArgumentException(
                "Required argument \"isClockIn\" is missing and does not have an android:defaultValue"
            )
        }
        val isClockIn = savedStateHandle.get<Boolean>("isClockIn")
            ?: throw IllegalArgumentException("Argument \"isClockIn\" of type boolean does not support null values")
        if (!savedStateHandle.contains("usersList")) {
            throw IllegalArgumentException(
                "Required argument \"usersList\" is missing and does not have an android:defaultValue"
            )
        }
        // Each stored element is cast to User, so a null or non-User element makes construction
        // fail instead of being skipped.
        val usersList = savedStateHandle.get<Array<Parcelable?>>("usersList")
            ?.map { it as User }
            ?.toTypedArray()
            ?: throw IllegalArgumentException(
                "Argument \"usersList\" is marked as non-null but was passed a null value"
            )
        val project: Project? = if (savedStateHandle.contains("project")) {
            if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
                !Serializable::class.java.isAssignableFrom(Project::class.java)
            ) {
                throw UnsupportedOperationException(
                    Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            savedStateHandle.get<Project>("project")
        } else {
            null
        }
        SelectEmployeesClockInOutDialogArgs(isClockIn, usersList, project)
    }

    init {

        titleText.setValue(
            if (clockInArgs.isClockIn) {
                resources.getString(R.string.select_employee_title)
            } else {
                resources.getString(R.string.select_sign_out_employee_title)
            }
        )

        with(clockInArgs.project) {
            if (this != null) {
                val userItems =
                    if (isOnlyAssignedEmployeesClockIn) {
                        // Assigned employees come first; the others follow,
                        // after a header when clocking in.

                        val allEmployees = clockInArgs.usersList.toList()
                        // These ids come from the project's own assigned list. The local
                        // assignedEmployees declared below shadows that property and holds only
                        // the users found in usersList, so an assigned id that is absent from
                        // usersList adds no item.
                        val assignedEmployeesIds = assignedEmployees.map { it.id }.toSet()
                        val (assignedEmployees, notSorted) =
                            allEmployees.partition {
                                assignedEmployeesIds.contains(
                                    it.id
                                )
                            }

                        val sortedAssignedUsersList = employeesSorter.sortUsers(assignedEmployees)
                        val assignedUserHeader =
                            SelectEmployeeItem.Header(R.string.available_employees_to_clock_in)
                        val unsortedUsers = employeesSorter.sortUsers(notSorted)

                        sortedAssignedUsersList.map {
                            SelectEmployeeItem.AssignedUser(
                                it
                            )
                        }
                            .toMutableList<SelectEmployeeItem>()
                            .apply {
                                // Example: usersList [A, B, C] with only B assigned gives
                                // AssignedUser(B), then the header when clocking in, then
                                // UnassignedUser for A and C in sorter order. When clocking out,
                                // the header is left out.
                                if (clockInArgs.isClockIn && notSorted.isNotEmpty()) {
                                    add(assignedUserHeader)
                                }
                                addAll(unsortedUsers.map { SelectEmployeeItem.UnassignedUser(it) })
                            }

                    } else {
                        // Without the assigned-only restriction, every user becomes an
                        // AssignedUser, so the current user can be preselected wherever they
                        // appear.
                        val sortedUsers = employeesSorter.sortUsers(clockInArgs.usersList.toList())
                        sortedUsers.map { SelectEmployeeItem.AssignedUser(it) }
                    }


                appPreferences.user?.let { currentUser ->


                    employeeItems.setValue(
                        userItems.map {
                            // Only AssignedUser items are matched. A current user who is listed as
                            // an UnassignedUser stays unselected, and hasSelection then comes out
                            // false.
                            if (it is SelectEmployeeItem.AssignedUser && it.user.id == currentUser.id) {
                                it.copy(user = it.user.copy(isSelected = true))
                            } else {
                                it
                            }
                        }
                    )

                    hasSelection.setValue(hasSelectedEmployees())
                }
            }
        }

        appPreferences.user?.let {
            // With no stored user, this value stays unset.
            addEmployeeEnabled.setValue(clockInArgs.isClockIn && it.permissions.employee.addEmployee)
        }
    }

    /**
     * Returns null while employeeItems has no value and false when it holds no selected
     * AssignedUser. Header and UnassignedUser items never count towards a selection.
     */
    fun hasSelectedEmployees() = employeeItems.value?.mapNotNull {
        it as? SelectEmployeeItem.AssignedUser
    }?.let { employeeItems ->
        employeeItems.isNotEmpty() && employeeItems.any {
            it.user.isSelected
        }
    }
}
