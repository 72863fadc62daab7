/*
 * Reads an optional employee array from saved state, removes duplicate ids and publishes the
 * sorted result through employees.
 */
package app.clockin.viewmodel

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrolio.entity.user.User
import app.livedata.SingleLiveEvent
import app.project.sorting.UserListSorter
import app.onboarding3.EventViewModel

class UniqueEmployeesViewModel(
    savedStateHandle: SavedStateHandle,
    val employeeSorter: UserListSorter
) : EventViewModel() {

    val employees = MutableLiveData<List<User>>()
    val dismissEvent = SingleLiveEvent<Unit>()

    /**
     * A missing key or a null array gives an empty list, while each present element is cast to
     * User.
     */
    val initialEmployees: List<User> = run {
        val users = if (savedStateHandle.contains("employees")) {
            savedStateHandle.get<Array<Parcelable?>>("employees")
                ?.map { it as User }
                ?.toTypedArray()
        } else {
            null
        }
        (users ?: emptyArray()).toList()
    }

    init {
        // Each employee is listed once, by id.
        val usersList = initialEmployees.distinctBy { it.id }
        // distinctBy keeps the first user with each id, so [A1, B, A2] reaches the sorter as [A1,
        // B].
        val ue = employeeSorter.sortUsers(usersList)
        // postValue delivers later on the main thread, so employees.value can still be null right
        // after construction.
        employees.postValue(ue)
    }
}
