/*
 * Builds the list for picking employees from the required usersList argument. Users are sorted,
 * those whose ids appear in the optional preselectUserIdList are marked selected, and repeats of
 * an id are dropped before employees is set. hasSelectedEmployees is recomputed by
 * updateSelectionState. onUpdateAllEmployees flips every user's isSelected at once, and
 * onItemSelect passes the chosen Bundle on through setResult.
 */
package com.solrolio.viewModel.dialog.selectEmployee

import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.R
import com.solrolio.entity.user.User
import app.project.sorting.UserListSorter
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences

class AssignEmployeesViewModel(
    savedStateHandle: SavedStateHandle,
    private val resources: Resources,
    appPreferences: AppPreferences,
    private val employeesSorter: UserListSorter
) : DialogViewModel() {

    val employees = MutableLiveData<List<User>>()

    val hasSelectedEmployees = MutableLiveData<Boolean>()

    val selectAllLabel = MutableLiveData(resources.getString(R.string.project_details_select_all))

    val messageEvent = SingleLiveEvent<Int>()
    /**
     * Starts false even when every user was preselected, so the first onUpdateAllEmployees always
     * selects all; with three users all preselected, it selects them again and shows the toast.
     */
    private var selectAll: Boolean = false

    val canAddEmployee = MutableLiveData<Boolean?>()

    init {
        if (!savedStateHandle.contains("usersList")) {
            throw IllegalArgumentException("Required argument \"usersList\" is missing and does not have an android:defaultValue")
        }
        // Each element is cast to User, so a null or non-User element in the array throws during
        // construction.
        val usersList = (savedStateHandle.get<Any?>("usersList") as Array<Parcelable?>?)
            ?.map { it as User }
            ?.toTypedArray()
            ?: throw IllegalArgumentException("Argument \"usersList\" is marked as non-null but was passed a null value")
        // When this is absent or null, every user starts unselected.
        val selectedUserIdList = if (savedStateHandle.contains("preselectUserIdList")) {
            savedStateHandle.get<Any?>("preselectUserIdList") as Array<String>?
        } else {
            null
        }

        var users = employeesSorter.sort(usersList.asList())

        // find takes the first user with that id in sorted order, which is the same one the
        // duplicate filter below keeps. If no id matches, hasSelectedEmployees stays unset until
        // updateSelectionState runs.
        selectedUserIdList?.forEach { userId ->
            users.find { it.id == userId }?.also {
                it.isSelected = true
                hasSelectedEmployees.setValue(true)
            }
        }

        // Drop users with a duplicate id
        val seen = HashSet<String?>()
        // seen.add returns false for an id already met, so only the first occurrence stays; ids a,
        // b, a give a, b. A null id is kept once as well.
        users = users.filter { seen.add(it.id) }

        employees.setValue(users)

        // Without a stored user, canAddEmployee stays null.
        appPreferences.getUser()?.also { user ->
            canAddEmployee.setValue(user.permissions.employee.addEmployee)
        }
    }

    fun updateSelectionState() {
        // When employees is unset, the filter gives null, which isNullOrEmpty treats as empty; so
        // the value is false when the list is unset, empty or has no selection.
        hasSelectedEmployees.setValue(
            employees.value?.filter { it.isSelected }.let { !it.isNullOrEmpty() }
        )
    }

    /** Hands the picked employees to the screen that listens for [requestKey]. */
    fun onItemSelect(result: Bundle, requestKey: String) = setResult(result, requestKey)

    fun onDismiss() = dismiss()

    /**
     * Selects every employee, or clears them all when all were selected; the label then offers
     * the other way, and [messageResId] is shown when all were added.
     */
    fun onUpdateAllEmployees(messageResId: Int) {
        val users = employees.value.orEmpty()
        selectAll = !selectAll
        // The users are changed in place; employees is not set again, so its observers get no new
        // list.
        users.forEach { it.isSelected = selectAll }
        selectAllLabel.value = resources.getString(
            if (selectAll) R.string.project_details_un_select_all else R.string.project_details_select_all
        )
        updateSelectionState()
        // Sent on both select and clear, carrying the number of users.
        messageEvent.value = users.size
        if (selectAll) showToast(messageResId)
    }
}
