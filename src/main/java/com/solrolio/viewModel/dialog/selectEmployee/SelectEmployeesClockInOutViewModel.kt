/*
 * Prepares the clock-in or clock-out employee picker from saved-state arguments. The required
 * isClockIn and usersList, plus an optional project, go into clockInData, and isClockIn also picks
 * the title. When a project is given, items is built and split into assigned and unassigned users
 * if the project allows only assigned employees. The stored user is then preselected and
 * actionEnabled is taken from isAllSelected. items and actionEnabled are set only when both a
 * project and a stored user exist.
 */
package com.solrolio.viewModel.dialog.selectEmployee

import android.content.res.Resources
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.entity.recyclerView.selectEmployee.SelectEmployeeItem
import com.solrolio.entity.user.User
import app.project.sorting.UserListSorter
import java.io.Serializable
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import uc.ClockInOutData
import app.preferences.flow.AppPreferences

class SelectEmployeesClockInOutViewModel(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    private val appPreferences: AppPreferences,
    private val employeesSorter: UserListSorter
) : DialogViewModel() {

    val title = MutableLiveData<String>()

    val items = MutableLiveData<List<SelectEmployeeItem>>()

    /**
     * Null until items is built, then follows isAllSelected.
     */
    val actionEnabled = MutableLiveData<Boolean?>()

    val selectAllLabel = MutableLiveData(resources.getString(R.string.project_details_select_all))

    val dialogEvent = SingleLiveEvent<Unit>()

    /**
     * Assigned once in init; its users keep argument order and their own isSelected values.
     */
    val clockInData: ClockInOutData
    private var selectAll: Boolean = false

    val canAddEmployee = MutableLiveData<Boolean?>()

    init {
        if (!savedStateHandle.contains("isClockIn")) {
            throw IllegalArgumentException("Required argument \"isClockIn\" is missing and does not have an android:defaultValue")
        }
        // The value is read as nullable here, so a stored null throws this exception.
        val isClockIn = savedStateHandle.get<Boolean>("isClockIn")
            ?: throw IllegalArgumentException("Argument \"isClockIn\" of type boolean does not support null values")
        if (!savedStateHandle.contains("usersList")) {
            throw IllegalArgumentException("Required argument \"usersList\" is missing and does not have an android:defaultValue")
        }
        // Unlike the other arguments, the array is read with a typed get; a null element fails the
        // cast to User.
        val usersList = savedStateHandle.get<Array<Parcelable?>>("usersList")
            ?.map { it as User }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"usersList\" is marked as non-null but was passed a null value")
        val projectArgument: Project?
        if (savedStateHandle.contains("project")) {
            if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
                !Serializable::class.java.isAssignableFrom(Project::class.java)
            ) {
                throw UnsupportedOperationException(
                    Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key present with a null value gives a null project, which is handled as no
            // project.
            projectArgument = savedStateHandle.get<Project>("project")
        } else {
            projectArgument = null
        }
        clockInData = ClockInOutData(
            isClockIn = isClockIn,
            users = usersList,
            project = projectArgument
        )

        title.setValue(
            if (clockInData.isClockIn) {
                resources.getString(R.string.project_details_clock_in)
            } else {
                resources.getString(R.string.project_details_clock_out)
            }
        )

        // Without a project this branch is skipped, and items stays unset.
        clockInData.project?.also { project ->
            val onlyAssignedEmployeesClockIn = project.isOnlyAssignedEmployeesClockIn
            val users = clockInData.users

            val items = mutableListOf<SelectEmployeeItem>()

            if (onlyAssignedEmployeesClockIn) {
                // Splits users by whether their id is among the project's assigned employee ids,
                // and sorts the assigned part. Users u1, u2, u3 with only u2 assigned give
                // assigned [u2] and unassigned [u1, u3].
                val assignedUsers = users.asList().partition { user ->
                    project.assignedEmployees.map { it.id }.toSet().contains(user.id)
                }.let { (assignedList, unassignedList) ->
                    employeesSorter.sort(assignedList) to unassignedList
                }

                val notAssignedLabel = SelectEmployeeItem.Header(R.string.not_assigned_to_this_project)
                val unassignedUsers = employeesSorter.sort(assignedUsers.second)

                items.addAll(assignedUsers.first.map { SelectEmployeeItem.AssignedUser(it) })
                // The header appears only when clocking in and someone is unassigned; when
                // clocking out, unassigned users follow the assigned ones with no header.
                if (clockInData.isClockIn && assignedUsers.second.isNotEmpty()) {
                    items.add(notAssignedLabel)
                }
                // Unassigned users become UnassignedUser items, so the preselection below never
                // marks them.
                items.addAll(unassignedUsers.map { SelectEmployeeItem.UnassignedUser(it) })
            } else {
                // Without the restriction, every user becomes an AssignedUser.
                items.addAll(employeesSorter.sort(users.asList()).map { SelectEmployeeItem.AssignedUser(it) })
            }

            // With no stored user, items is never set, so actionEnabled stays null.
            appPreferences.getUser()?.also { user ->
                this.items.setValue(items.map { item ->
                    when (item) {
                        is SelectEmployeeItem.AssignedUser -> {
                            // Only the stored user's AssignedUser item is replaced, by a copy
                            // whose user has isSelected true; the User objects in clockInData are
                            // not changed.
                            if (item.user.id == user.id) {
                                item.copy(
                                    item.user.copy(isSelected = true)
                                )
                            } else {
                                item
                            }
                        }
                        else -> item
                    }
                })
                // True if any AssignedUser is selected, including the stored user just marked.
                actionEnabled.setValue(isAllSelected())
            }
        }

        // Set even without a project, and always false when clocking out.
        appPreferences.getUser()?.also { user ->
            canAddEmployee.setValue(clockInData.isClockIn && user.permissions.employee.addEmployee)
        }
    }

    /**
     * Returns true when at least one AssignedUser item is selected, false when none is selected or
     * there are none, and null while items is unset. UnassignedUser and Header items are ignored.
     * Two assigned users with one selected give true.
     */
    fun isAllSelected(): Boolean? {
        return items.value
            ?.filterIsInstance<SelectEmployeeItem.AssignedUser>()
            ?.let { filteredItems ->
                if (filteredItems.isEmpty()) {
                    false
                } else {
                    filteredItems.find { it.user.isSelected } != null
                }
            }
    }
}
