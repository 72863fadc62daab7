/*
 * Offers employees to include in a work log export. The optional employees argument is copied with
 * every isSelected cleared, sorted, and posted to employees. hasSelection is derived from
 * employees by updateSelectionState, and notifyExport calls notifyEvent.
 */
package com.solrolio.viewModel.dialog.selectEmployee

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.R
import com.solrolio.entity.user.User
import app.project.sorting.UserListSorter
import app.onboarding3.DialogViewModel

class SelectEmployeesForExportWorkLogViewModel(
    savedStateHandle: SavedStateHandle,
    private val employeeSorter: UserListSorter
) : DialogViewModel() {

    val employees = MutableLiveData<List<User>>()

    val selectAllLabelRes = MutableLiveData<Int>()

    var isAllSelected: Boolean = false

    val hasSelection = MutableLiveData<Boolean>()

    /**
     * Holds every passed employee, deselected and sorted; the copies leave the argument's User
     * objects untouched.
     */
    private var selectedEmployees = listOf<User>()

    init {
        val employeesArgument = if (savedStateHandle.contains("employees")) {
            (savedStateHandle.get<Any?>("employees") as Array<Parcelable?>?)
                ?.map { it as User }
                ?.toTypedArray()
        } else {
            null
        }
        selectedEmployees = employeeSorter.sort(
            (employeesArgument ?: emptyArray()).asList().map { it.copy(isSelected = false) }
        )

        // This runs before employees is posted, so employees.value is still null and hasSelection
        // is posted false.
        updateSelectionState()
        selectAllLabelRes.postValue(R.string.work_log_select_all)

        employees.postValue(selectedEmployees)
    }

    fun updateSelectionState() {
        // When employees is unset or empty, the comparison with true gives false.
        hasSelection.postValue(employees.value?.filter { it.isSelected }?.isNotEmpty() == true)
    }

    /** The choice is handed on (the result is set first): the sheet closes. */
    fun notifyExport() {
        notifyEvent()
    }
}
