/*
 * Builds the employee-picker state from navigation arguments and a fetched user list, and
 * publishes it through LiveData. The init block reads the required preselected users and the
 * optional project into two id sets. onStop then fetches and sorts the users, stores them, marks
 * each copy with its selection flag and hands the copies to the searcher. searchUsers filters the
 * searcher's list into filteredUsers and calls applyFilter, which republishes the users split the
 * same way onStop does. When the project allows only assigned employees to clock in, assigned
 * users go to usersLiveData and the rest go to unassignedUsers; otherwise the whole list goes to
 * usersLiveData.
 */
package app.selection

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.camera.CompanyInviteChecker
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.project.sorting.UserListSorter
import app.sync2.UserRepository
import app.ui.replaceAll
import app.ui.replaceAllElements
import app.ui.signal
import app.ui.signalAsync
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.project.Project
import com.solrolio.entity.response.UsersResponseDataObject
import com.solrolio.entity.user.User
import kotlinx.coroutines.launch
import java.io.Serializable
import search.UserSearcher

class SelectEmployeeViewModel(
    savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val employeeSorter: UserListSorter,
    val userSearcher: UserSearcher,
    val companyProgressHelper: CompanyInviteChecker,
    val appPreferences: AppPreferences
) : BaseViewModel() {
    /**
     * Cleared at the end of searchUsers; nothing else shown here sets it.
     */
    var searchPending = false
    val usersLiveData = MutableLiveData<List<User>>()
    /**
     * Only posted when the project restricts clock-in to assigned employees; otherwise it keeps
     * its last value.
     */
    val unassignedUsers = MutableLiveData<List<User>>()

    val loadingShown = MutableLiveData<Unit>()

    val loadingHidden = MutableLiveData<Unit>()

    /**
     * Starts at the select-employees title and is set back to titleResId after every search.
     */
    val titleRes = MutableLiveData<Int>(R.string.lbl_select_employees)
    val selectionEnabled = MutableLiveData<Boolean>()

    val dataLoaded = MutableLiveData<Boolean>()

    val titleResId: Int = R.string.lbl_select_employees
    val emptyTitleResId: Int = R.string.empty_employees
    /**
     * allUsers and filteredUsers hold the sorted users without selection flags; copyWithSelection
     * adds the flags on copies.
     */
    val allUsers = ArrayList<User>()
    val filteredUsers = ArrayList<User>()
    /**
     * Ids of the users passed in as preselected, kept nullable as read from User.
     */
    val initialSelectedIds = LinkedHashSet<String?>()
    /**
     * Ids of the project's assigned employees; empty when no project was passed, and then the
     * assigned/unassigned split is never used.
     */
    val assignedIds = LinkedHashSet<String?>()
    val project: Project?

    init {
        // The preselected list is mandatory: a missing key fails construction, while a key that
        // holds null gives an empty selection.
        if (!savedStateHandle.contains("selectedEmployeeList")) {
            throw IllegalArgumentException("Required argument \"selectedEmployeeList\" is missing and does not have an android:defaultValue")
        }
        val parcelables = savedStateHandle.get<Array<Parcelable>>("selectedEmployeeList")
        val selected: Array<User>? = if (parcelables != null) {
            // Each element is cast to User, so any other Parcelable type throws ClassCastException
            // here.
            parcelables.map { it as User }.toTypedArray()
        } else {
            null
        }
        var projectVal: Project? = null
        if (savedStateHandle.contains("project")) {
            if (!Parcelable::class.java.isAssignableFrom(Project::class.java) &&
                !Serializable::class.java.isAssignableFrom(Project::class.java)
            ) {
                throw UnsupportedOperationException(
                    Project::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            projectVal = savedStateHandle.get<Project>("project")
        }
        // Duplicate ids collapse into one set entry, and a null list gives an empty set, so
        // nothing starts selected.
        initialSelectedIds.replaceAllElements(selected?.map { u: User -> u.id }?.toSet() ?: emptySet())
        assignedIds.replaceAllElements(projectVal?.assignedEmployees?.map { u -> u.id }?.toSet() ?: emptySet())
        project = projectVal
    }

    /**
     * Loads the users and publishes them, split by project assignment when required
     */
    override fun onStop() {
        setLoading(true)
        // dataLoaded stays false until a Success result arrives; an Error result leaves it false.
        dataLoaded.postValue(false)
        viewModelScope.launch {
            val result = userRepository.fetchUsers()
            if (result is DataSourceResult.Success) {
                val response = result.data as UsersResponseDataObject?
                if (response != null) {
                    val users: List<User> = employeeSorter.sortUsers(response.users)
                    // Both lists are reset to the fresh sorted list, so any earlier search filter
                    // is dropped.
                    allUsers.replaceAll(users)
                    filteredUsers.replaceAll(users)
                    val usersWithSelection = copyWithSelection(users)
                    // The searcher gets its own copy of the flagged users, and searchUsers filters
                    // from this list, not from allUsers.
                    userSearcher.users = ArrayList(usersWithSelection)
                    // Example: with assignedIds {"a"} and users a, b and c, usersLiveData gets [a]
                    // and unassignedUsers gets [b, c].
                    if (project != null && project.isOnlyAssignedEmployeesClockIn) {
                        val assigned: MutableList<User> =
                            ArrayList<User>()
                        val unassigned: MutableList<User> =
                            ArrayList<User>()
                        for (u in usersWithSelection) {
                            if (assignedIds.contains(u.id)) {
                                assigned.add(u)
                            } else {
                                unassigned.add(u)
                            }
                        }
                        usersLiveData.postValue(assigned)
                        unassignedUsers.postValue(unassigned)
                    } else {
                        usersLiveData.postValue(usersWithSelection)
                    }
                    updateSelectionState()
                }
                // Also reached for a Success with a null body, which ends loading without changing
                // any list.
                setLoading(false)
                dataLoaded.postValue(true)
            } else if (result is DataSourceResult.Error) {
                setLoading(false)
                handleError(result.dataSourceError)
            }
        }
    }

    /**
     * Reflects only the preselected ids from the arguments, not picks made in the list. setValue
     * needs the main thread, which the viewModelScope dispatcher provides.
     */
    fun updateSelectionState() {
        selectionEnabled.setValue(!initialSelectedIds.isEmpty())
    }

    /**
     * Returns new User copies and leaves the inputs untouched. Example: with initialSelectedIds
     * {"a"}, users a and b come back with isSelected true and false.
     */
    fun copyWithSelection(users: List<User>): ArrayList<User> {
        val result: ArrayList<User> =
            ArrayList<User>(users.size)
        for (user in users) {
            result.add(user.copy(isSelected = initialSelectedIds.contains(user.id)))
        }
        return result
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            loadingShown.signal()
        } else if (!loading) {
            loadingHidden.signalAsync()
        }
    }

    /**
     * Publishes the filtered users with their selection state
     */
    fun applyFilter() {
        // Selection flags are set again from initialSelectedIds on fresh copies, whichever list
        // filteredUsers came from.
        val listWithSelection = copyWithSelection(filteredUsers)
        if (project != null && project.isOnlyAssignedEmployeesClockIn) {
            val assigned: MutableList<User> =
                ArrayList<User>()
            val unassigned: MutableList<User> =
                ArrayList<User>()
            for (u in listWithSelection) {
                if (assignedIds.contains(u.id)) {
                    assigned.add(u)
                } else {
                    unassigned.add(u)
                }
            }
            usersLiveData.postValue(assigned)
            unassignedUsers.postValue(unassigned)
        } else {
            usersLiveData.postValue(listWithSelection)
        }
    }

    /**
     * Filters the users list based on search text
     *
     * @param searchString Text to search for
     */
    suspend fun searchUsers(searchString: String) {
        // An empty string keeps the searcher's whole list; otherwise names are matched as
        // case-insensitive substrings, so "an" keeps "Ann" and "Daniel".
        val filteredList: List<User> = if (searchString.length > 0) {
            userSearcher.users.filter { u: User -> u.name.contains(searchString, true) }
        } else {
            userSearcher.users
        }
        filteredUsers.replaceAll(filteredList)
        applyFilter()
        titleRes.postValue(titleResId)
        searchPending = false
    }
}
