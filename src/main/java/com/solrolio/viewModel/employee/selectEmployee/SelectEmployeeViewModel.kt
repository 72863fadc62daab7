/*
 * Backs an employee picker: it reads the already selected employees and the project from the
 * screen arguments, keeps their ids in sets, and republishes the employee list with each user's
 * selected flag set from those ids. publishEmployees reads employeeList, so that list must be
 * filled before it is called. For projects where only assigned employees may clock in, the marked
 * list is split by assigned id into two LiveData streams. Progress, confirm-button state and the
 * select-all label are each exposed as LiveData that the screen observes.
 */
package com.solrolio.viewModel.employee.selectEmployee

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import collections.assignAll
import com.solrolio.R
import com.solrolio.entity.project.Project
import com.solrolio.entity.user.User
import employeenav.SelectEmployeeArgs
import kotlinx.coroutines.launch
import livedata.emit
import app.ui.trigger
import repository.HeadOfficeRepository
import search.UserSearcher
import app.project.sorting.UserListSorter

class SelectEmployeeViewModel @ViewModelInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val employeeRepository: HeadOfficeRepository,
    private val employeeSorter: UserListSorter,
    private val userSearcher: UserSearcher
) : BaseViewModel() {


    /**
     * When the project does not restrict clock-in to assigned employees, this holds the whole
     * marked list.
     */
    val assignedUsers = MutableLiveData<List<User>?>()
    /**
     * Only written on projects that restrict clock-in, so otherwise it keeps its previous value.
     */
    val unassignedUsers = MutableLiveData<List<User>?>()
    val showProgress = MutableLiveData<Unit>()
    val hideProgress = MutableLiveData<Unit>()
    /**
     * Drives updateSelectAllLabel: true shows the unselect-all text, false shows the select-all
     * text.
     */
    var allSelected = false
    val selectAllLabel = MutableLiveData(R.string.project_details_select_all)
    val confirmEnabled = MutableLiveData<Boolean>()
    private val busy = MutableLiveData<Boolean>()
    val selectAllRes = R.string.project_details_select_all
    val unselectAllRes = R.string.project_details_un_select_all
    private val employees = ArrayList<User>()
    /**
     * Source list that publishEmployees marks and publishes.
     */
    private val employeeList = ArrayList<User>()
    /**
     * Ids of the chosen employees; being a set, a repeated id is stored once.
     */
    private val selectedIds = LinkedHashSet<String>()
    private val assignedIds = LinkedHashSet<String>()
    private var project : Project? = null


    /**
     * A missing employee list or project gives an empty id set rather than null.
     */
    init {
        val args = SelectEmployeeArgs.fromSavedStateHandle(savedStateHandle)
        val selected = args.selectedEmployeeList?.map { it.id }?.toSet().orEmpty()
        selectedIds.assignAll(selected)
        val assigned = args.project?.assignedEmployees?.map { it.id }?.toSet().orEmpty()
        assignedIds.assignAll(assigned)
        project = args.project
    }

    /**
     * postValue lets this run off the main thread; for example, with no ids selected, confirm
     * becomes false.
     */
    fun updateConfirmEnabled() {
        confirmEnabled.postValue(!selectedIds.isEmpty())
    }

    /**
     * Sets LiveData with value, so it must run on the main thread.
     */
    fun publishEmployees() {
        val list = markSelected(employeeList)
        // Projects limited to assigned employees show assigned and unassigned users separately
        if(project?.isOnlyAssignedEmployeesClockIn == true){
            val assignedEmps = ArrayList<User>()
            val unAssignedEmps = ArrayList<User>()
            list.forEach {
                if(assignedIds.contains(it.id))
                    assignedEmps.add(it)
                else
                    unAssignedEmps.add(it)
            }
            assignedUsers.value =  assignedEmps
            unassignedUsers.value = unAssignedEmps
        }
        else
           assignedUsers.value = list
    }

    /**
     * Returns copies rather than changing the given users; a user is selected exactly when its id
     * is in selectedIds.
     */
    fun markSelected(
        users: List<User>,
    ): List<User> = users.map { it.copy(selected = selectedIds.contains(it.id)) }

    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            showProgress.emit()
        } else {
            hideProgress.trigger()
        }
    }

    /**
     * Shows progress before the fetch coroutine starts, and the coroutine is cancelled if the view
     * model is cleared.
     */
    override fun loadEmployees() {
        setProgressVisible(true)
        busy.value = false
        viewModelScope.launch {
            fetchEmployees(this@SelectEmployeeViewModel)
        }
    }

    fun updateSelectAllLabel() {
        // For example, allSelected = true makes the label the unselect-all string.
        selectAllLabel.value = if (allSelected) unselectAllRes else selectAllRes
    }

}
