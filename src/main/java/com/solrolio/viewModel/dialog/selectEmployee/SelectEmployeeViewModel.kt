/*
 * Reads the optional employees argument, keeps it whole in allEmployees, and posts a sorted list
 * without repeated ids to employees. A missing or null argument gives empty lists.
 */
package com.solrolio.viewModel.dialog.selectEmployee

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.entity.user.User
import app.project.sorting.UserListSorter
import app.onboarding3.DialogViewModel
import app.livedata.SingleLiveEvent

class SelectEmployeeViewModel(
    savedStateHandle: SavedStateHandle,
    private val employeeSorter: UserListSorter
) : DialogViewModel() {

    val employees = MutableLiveData<List<User>>()

    val resultEvent = SingleLiveEvent<Unit>()

    /**
     * Holds every passed employee in argument order, repeats included.
     */
    var allEmployees = listOf<User>()

    init {
        val employeesArgument = if (savedStateHandle.contains("employees")) {
            (savedStateHandle.get<Any?>("employees") as Array<Parcelable?>?)
                ?.map { it as User }
                ?.toTypedArray()
        } else {
            null
        }
        allEmployees = (employeesArgument ?: emptyArray()).asList()
        // Drop employees with a duplicate id
        val seen = HashSet<String?>()
        // Duplicates are dropped before sorting, so for a repeated id the copy kept is the first
        // in argument order.
        val uniqueEmployees = allEmployees.filter { seen.add(it.id) }
        // postValue delivers later on the main thread, so employees.value is null right after
        // construction.
        employees.postValue(employeeSorter.sort(uniqueEmployees))
    }
}
