/*
 * Loads users from the repository once, splits them into employees without crews and crews holding
 * their member employees, and keeps both in name-sorted maps. A combined flow over those maps and
 * the search query filters them into the `crews` and `employees` lists the screen shows. Both
 * selection flags and the action button label are derived from those shown lists. Pre-selection
 * comes from the navigation scenario, and `prepareSelection` shows loading before
 * `collectSelectedUsers` runs.
 */
package app.selection

import android.os.Parcelable

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import app.db.util.StringJoiner
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.sync2.FetchUsersAction
import app.sync2.LoadUsersAction
import app.sync2.UserRepository
import app.ui.isNotEmptyOrNull
import app.selection.UserCrewsSelector
import app.selection.UserHasNoCrews
import talnelia.args.SelectEmployeesWithCrewFragmentArgs

import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.crew.UserCrew
import com.solrolio.entity.employee.SelectEmployeeItem
import com.solrolio.entity.employee.SelectEmployeeWithCrewScreenScenario
import com.solrolio.entity.response.UsersResponseDataObject
import com.solrolio.entity.user.User

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.ensureActive

import java.io.Serializable
import java.util.LinkedHashMap
import java.util.SortedMap
import java.util.TreeMap

class SelectEmployeeWithCrewViewModel(
    handle: SavedStateHandle,
    private val userRepository: UserRepository
) : BaseViewModel() {

    var timestamp: Long = 0L

    var lastClickTime: Long = 0L

    // Navigation arguments read from the saved state handle.
    internal val screenArgs: SelectEmployeesWithCrewFragmentArgs = run {
        // A missing flag defaults to false, but a flag stored as null is rejected.
        val includeDeleted = if (handle.contains("includeDeleted")) {
            handle.get<Boolean>("includeDeleted")
                ?: throw IllegalArgumentException("Argument \"includeDeleted\" of type boolean does not support null values")
        } else {
            false
        }
        // Both dates stay null when absent and are passed unchanged to the fetch.
        val startDate = if (handle.contains("startDate")) handle.get<String>("startDate") else null
        val endDate = if (handle.contains("endDate")) handle.get<String>("endDate") else null
        if (!handle.contains("screenScenario")) {
            throw IllegalArgumentException("Required argument \"screenScenario\" is missing and does not have an android:defaultValue")
        }
        // Fails at construction if the scenario type can be neither parcelled nor serialized.
        if (!Parcelable::class.java.isAssignableFrom(SelectEmployeeWithCrewScreenScenario::class.java) &&
            !Serializable::class.java.isAssignableFrom(SelectEmployeeWithCrewScreenScenario::class.java)
        ) {
            throw UnsupportedOperationException(
                SelectEmployeeWithCrewScreenScenario::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        val scenario = handle.get<SelectEmployeeWithCrewScreenScenario>("screenScenario")
            ?: throw IllegalArgumentException("Argument \"screenScenario\" is marked as non-null but was passed a null value")
        SelectEmployeesWithCrewFragmentArgs(scenario, includeDeleted, startDate, endDate)
    }
    /**
     * Keys compare case-insensitively, so two keys differing only in letter case land on one map
     * entry, and a null key throws.
     */
    internal val nameComparator =  SortComparator(kind = COMPARATOR_KIND_NAME)

    /**
     * Holds employees passing `UserHasNoCrews`, keyed by `userKey`; it starts as an empty map so
     * the list combine below can emit before loading ends.
     */
    internal val employeesByKey =
        MutableLiveData<SortedMap<String, SelectEmployeeItem.Employee>>(
            TreeMap(nameComparator)
        )

    /**
     * Holds each crew with its member employees, keyed by `crewKey` and ordered by the same
     * comparator.
     */
    internal val crewsByKey =
        MutableLiveData<SortedMap<String, SelectEmployeeItem.Crew>>(
            TreeMap(nameComparator)
        )

   val searchQuery = MutableLiveData("")

    /**
     * Repeated equal queries are dropped here, so they don't trigger another filtering pass.
     */
    val searchQueryFlow = searchQuery.distinctUntilChanged()

    val crews = MutableLiveData(emptyList<SelectEmployeeItem.Crew>())
    val crewsFlow = crews.distinctUntilChanged()

    val employees = MutableLiveData(emptyList<SelectEmployeeItem.Employee>())
    val employeesFlow = employees.distinctUntilChanged()

    /**
     * Exposed read-only through `crewSelectionEvents`.
     */
    internal val crewSelectionEvent = SingleLiveEvent<Pair<Int, SelectEmployeeItem.Crew>>()
    val crewSelectionEvents: LiveData<Pair<Int, SelectEmployeeItem.Crew>>
        get() = crewSelectionEvent

    // True when every crew and every employee is selected.
    val isAllSelected =
        combine(crews.asFlow(), employees.asFlow()) { crews, employees ->
            crews.all { it.isSelected } && employees.all { it.isSelected }
        }.flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)
            .asLiveData()

    /**
     * A crew counts when any of its member employees is selected, whereas `isAllSelected` reads
     * each crew's own flag; it starts false and is collected eagerly on `viewModelScope`.
     */
    val anySelected =
        combine(crews.asFlow(), employees.asFlow()) { crews, employees ->
            crews.any { it.employeesMap.values.any { it.isSelected } } || employees.any { it.isSelected }
        }.flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = false)
            .asLiveData()

    val employeeSelectionMessage: MutableLiveData<List<Int>> = MutableLiveData()

    /**
     * Title and button text come from the scenario once and never change in this class.
     */
    val titleRes: MutableLiveData<Int> = MutableLiveData(
        screenArgs.screenScenario.titleTextRes
    )
    val actionButtonTextRes: MutableLiveData<Int> = MutableLiveData(
        screenArgs.screenScenario.actionBtnTextRes
    )
    /**
     * Has no initial value; the `isAllSelected` observer below fills it.
     */
    val actionButtonLabelRes: MutableLiveData<Int> = MutableLiveData()

    init {
        // Reacts to the filtered list, so a search with no matching employees clears the label.
        employees.observeForever { listEmployees ->
            employeeSelectionMessage.value = if (!listEmployees.isNullOrEmpty()) {
                listOf(R.string.select_employees_label)
            } else {
                emptyList()
            }
        }
        isAllSelected.observeForever {
            // Both lists start empty, and all() on empty lists is true, so isSelectAllEnabled() keeps
            // the initial label from showing before anything has loaded.
            actionButtonLabelRes.value =
                if (it && isSelectAllEnabled()) {
                    R.string.select_employees_cta_initial
                } else {
                    R.string.select_employees_cta_add
                }
        }

        // Heavy list building runs on Default; `hideLoading` runs after either result branch.
        viewModelScope.launch(Dispatchers.Default) {
            showLoading()
            // Passes a `FetchUsersAction` built from the deleted flag and date range, plus a
            // `LoadUsersAction`; the result is handled as Success or Error.
            when (val result = userRepository.fetch(
                { FetchUsersAction(
                    userRepository,
                    screenArgs.includeDeleted,
                    screenArgs.startDate,
                    screenArgs.endDate
                )() },
                { LoadUsersAction(userRepository)() }
            )) {
                is DataSourceResult.Success -> {
                    (result.data as UsersResponseDataObject?)?.users?.let { data ->
                        val selectedEmployees =
                            (screenArgs.screenScenario as? SelectEmployeeWithCrewScreenScenario.AssignEmployees)
                                ?.assignedEmployeeIds?.toSet() ?: emptySet()

                        // Indexes users by id in arrival order; a duplicate id keeps the later
                        // user.
                        val usersById = LinkedHashMap<String, User>()
                        for (user in data) {
                            // Lets cancellation of `viewModelScope` stop the loop between users.
                            ensureActive()
                            usersById[user.id] = user
                        }

                        val employeesByKey =
                            TreeMap<String, SelectEmployeeItem.Employee>(nameComparator)
                        // Only the `AssignEmployees` scenario pre-selects anyone; in every other
                        // scenario the id set is empty.
                        for (entry in usersById.asSequence().filter(UserHasNoCrews)) {
                            ensureActive()
                            employeesByKey[userKey(entry.value)] =
                                SelectEmployeeItem.Employee(entry.value, entry.value.id in selectedEmployees)
                        }

                        val crewsByKey = TreeMap<String, SelectEmployeeItem.Crew>(nameComparator)
                        // A crew yielded for several users is rebuilt each time, and the last
                        // build replaces earlier ones under the same key.
                        for (crew in usersById.values.asSequence().flatMap(UserCrewsSelector)) {
                            ensureActive()
                            val employeesMap =
                                TreeMap<String, SelectEmployeeItem.Employee>(nameComparator)
                            // Member ids missing from `usersById` are skipped, and a null member
                            // list gives an empty crew.
                            crew.users?.forEach { userId ->
                                usersById[userId]?.let { user ->
                                    employeesMap[userKey(user)] =
                                        SelectEmployeeItem.Employee(user, userId in selectedEmployees)
                                }
                            }
                            crewsByKey[crewKey(crew)] =
                                SelectEmployeeItem.Crew(
                                    crew,
                                    employeesMap
                                )
                        }

                        // `LiveData.value` must be set on the main thread; each assignment makes
                        // the combine below refilter.
                        withContext(Dispatchers.Main) {
                            this@SelectEmployeeWithCrewViewModel.employeesByKey.value =
                                employeesByKey
                            this@SelectEmployeeWithCrewViewModel.crewsByKey.value =
                                crewsByKey
                        }
                    }
                }
                is DataSourceResult.Error -> {
                    // Only the error is reported; both maps stay as they were.
                    handleError(result.dataSourceError)
                }
            }
            hideLoading()
        }

        // `combine` waits until all three sources have emitted, then reruns on every change.
        // `collect()` has no body because `transformToListItems` publishes the lists itself.
        viewModelScope.launch {
            combine(
                crewsByKey.asFlow().map { it.values.toList() },
                employeesByKey.asFlow().map { it.values.toList() },
                searchQueryFlow.asFlow()
            ) { crews, employees, query ->
                transformToListItems(
                    crews = crews,
                    employees = employees,
                    query = query
                )
            }.flowOn(Dispatchers.Default).collect()
        }
    }

    fun onBackClicked() = navigateBack()

    /** The selection is being gathered; [collectSelectedUsers] hides the loading again. */
    fun prepareSelection() = showLoading()

    /**
     * Delegates to `CollectSelectedUsers`, which reads this view model's state.
     */
    suspend fun collectSelectedUsers() = CollectSelectedUsers(this)()

    /** Filters crews and employees by the search query and shows the result. */
    private suspend fun transformToListItems(
        crews: Collection<SelectEmployeeItem.Crew>,
        employees: Collection<SelectEmployeeItem.Employee>,
        query: String?
    ) {
        // Returns the crews and employees that match the query, as a pair.
        val (shownCrews, shownEmployees) = FilterCrewsAndEmployees(this)(crews, employees, query)
        // Both lists are set one after the other, so the selection flags are recomputed once per
        // assignment.
        withContext(Dispatchers.Main) {
            this@SelectEmployeeWithCrewViewModel.crews.value = shownCrews
            this@SelectEmployeeWithCrewViewModel.employees.value = shownEmployees
        }
    }

    /**
     * Reads the filtered lists, so it returns false when a search hides every row or before
     * loading ends.
     */
    fun isSelectAllEnabled() =
        employees.value.isNotEmptyOrNull() || crewsFlow.value.isNotEmptyOrNull()

    internal companion object {
        // Built from name and id, so the map orders by name first and two users with the same name
        // stay distinct.
        fun userKey(user: User) =
            StringJoiner.join(user.name, "_", user.id)

        fun crewKey(crew: UserCrew) =
            StringJoiner.join(crew.name, "_", crew.id)

        // Must equal the branch value in `SortComparator` that compares strings.
        const val COMPARATOR_KIND_NAME = 0
    }
}
