/*
 * Loads the company's crews when the view model is built and again on every data-changed or
 * refresh event from the app event hub. It then splits employees into crew members and unassigned
 * employees and attaches each one's active punch. Results go out through LiveData fields, and
 * one-shot actions (messages, dialogs, call and SMS intents) go through SingleLiveEvent fields.
 * Dialog result bundles start crew deletes, updates or creates on viewModelScope after
 * showLoading. hideLoading, run at the end of each employee refresh, clears the progress flags and
 * marks the screen initialized.
 */
package com.solrolio.viewModel.crew

import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.crew.NewCrew
import com.solrolio.entity.id.Id
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.response.CompanyActivePunchResponse
import com.solrolio.entity.response.CrewsResponse
import com.solrolio.entity.user.User
import com.solrolio.enums.ActionCrewDialogType
import extensions.isTrue2
import n5.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import repository.EmployeeRepository
import repository.HeadOfficeRepository
import app.sync2.PunchRepository
import sorting.CrewSorter
import app.project.sorting.UserListSorter
import app.core.IntentFactory

class CrewListViewModel(
    private val crewRepository: HeadOfficeRepository,
    private val employeeSorter: UserListSorter,
    private val crewSorter: CrewSorter,
    private val appPreferences: AppPreferences,
    private val punchRepository: PunchRepository,
    private val employeeRepository: EmployeeRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val intentUtils: IntentFactory
) : BaseViewModel() {

    val isRefreshing = MutableLiveData<Boolean?>()
    val crews = MutableLiveData<List<Crew>?>()
    val employees = MutableLiveData<List<User>?>()
    /**
     * Holds string resource ids rather than text, and is set to an empty list unless both the crew
     * list and the unassigned list are non-empty.
     */
    val sectionHeaders = MutableLiveData<List<Int?>>()


    val canMoveEmployees = MutableLiveData<Boolean?>()
    val messageEvent = SingleLiveEvent<String?>()
    val isProcessing = MutableLiveData<Boolean?>()

    val punchSummaryEvent = SingleLiveEvent<Triple<List<Punch>, Int, List<User>>?>()
    val crewDialogEvent = SingleLiveEvent<Triple<Array<User>?, ActionCrewDialogType?, Crew?>?>()
    val crewEvent = SingleLiveEvent<Crew?>()
    val employeeEvent = SingleLiveEvent<User?>()

    val selectableEmployees = MutableLiveData<List<User>?>()
    val isMultiSelect = MutableLiveData<Boolean?>()
    val refreshEvent = MutableLiveData<Unit>()

    val reloadEvent = MutableLiveData<Unit?>()


    val isSelectable = MutableLiveData<Boolean?>()

    val callIntent = SingleLiveEvent<Intent?>()
    val smsIntent = SingleLiveEvent<Intent?>()
    val isInitialized = MutableLiveData<Boolean?>()


    /**
     * Cached from preferences at construction, and replaced in updateEmployeesData when the
     * incoming employee list contains a user with the same id.
     */
    private var currentUser: User? = appPreferences.getCurrentUser()
    /**
     * Backing lists read by getUnassignedEmployees and onEmployeeMoveConfirmed, so they must be
     * filled before either runs.
     */
    private val crewList = ArrayList<Crew>()
    private val employeeList = ArrayList<User>()

    init {
        // Runs at construction, so the first load starts before subscribeAppEvents attaches its
        // collectors.
        getCrewsByCompany()
    }

    fun onConfirmCrewDelete(result: Bundle) {

        // A missing confirmation key reads as false, so a dismissed dialog deletes nothing.
        if (result.getBoolean("key.action.confirm.result", false)) {
            // API 33 and later use the typed lookup, while older versions use the deprecated call
            // with a safe cast, which yields null for a value of another type.
            val crew: Crew? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("crew.key", Crew::class.java)
            } else {
                @Suppress("DEPRECATION") result.getParcelable<Parcelable>("crew.key") as? Crew
            }
            if (crew != null) {
                showLoading()
                viewModelScope.launch { deleteCrew(crew) }
            }
        }
    }

    private fun getCrewsByCompany() {
        viewModelScope.launch {
            val response = employeeRepository.getCrews()
            if (response is DataSourceResult.Success) {
                // A Success carrying null data passes a null crew list on to setCrews rather than
                // stopping here.
                val crewList = (response.data as CrewsResponse?)?.crews
                viewModelScope.launch {
                    setCrews(crewList)
                }
            } else if (response is DataSourceResult.Error) {
                handleError(response.dataSourceError)
            }
        }
    }


    private fun updateEmployeesData(_employees: List<User>) {
        // Multi-select needs more than one employee: with 1 employee it is false, with 2 it is
        // true.
        isMultiSelect.value = _employees.size > 1

        // Refreshing the cached user first means the permission and crew checks below use its
        // latest data.
        val updatePrefs = _employees.firstOrNull {
            it.id == currentUser?.id
        }
        updatePrefs?.let {
            appPreferences.saveCurrentUser(it)
            currentUser = it
        }
        StringUtils.replaceItems(
            employeeList,
            employeeSorter.sort(_employees)
        )
        val employeesWithoutCrews: MutableList<User> =
            getUnassignedEmployees()

        // Moving is possible only with crew permission, several employees and at least one of them without a crew
        canMoveEmployees.value =
            (currentUser?.permissions?.crew?.createCrew
                .isTrue2() && _employees.any {
                it.crews.isNullOrEmpty()
            } && _employees.size > 1)
        // When the current user has no crew but crews exist, the user is dropped from the
        // unassigned list and offered instead, marked editable, through selectableEmployees.
        if (currentUser?.crews.isNullOrEmpty() && crewList.isNotEmpty()) {

            employeesWithoutCrews.removeAll {
                currentUser?.id == it.id
            }
        }


        currentUser?.let { user ->
            if (crewList.isNotEmpty()) {
                if (user.crews.isNullOrEmpty()) {
                    user.editable = true
                    selectableEmployees.value = listOf(user)
                } else {
                    selectableEmployees.value = listOf()
                }
            } else {
                selectableEmployees.value = listOf()
            }
        }

        viewModelScope.launch {
            // The punch fetch and the activePunch assignments run on Dispatchers.Default, and they
            // change the same User objects held in crewList and employeeList.
            val (crews, employees) = withContext(Dispatchers.Default) {
                val punches = fetchActivePunches()
                // Maps userId to punch. If a user has several punches, associateBy keeps the last
                // one, and users with no punch get null.
                val soldaTra = punches.associateBy { it.userId }
                employeesWithoutCrews.forEach { it.activePunch = soldaTra[it.id] }
                crewList.forEach { crew ->
                    crew.users?.forEach { user ->
                        user.activePunch = soldaTra[user.id]
                    }
                }
                // Publishing a new list of shallowCopy results hands the LiveData a different list
                // instance from the mutable crewList.
                val crewCopies = crewList.map { it.shallowCopy() }
                // distinctBy keeps the first User for each id, so a duplicate entry is shown once.
                val employeesNoDups = employeesWithoutCrews.distinctBy { it.id }.toMutableList()
                Pair(crewCopies, employeesNoDups)
            }
            this@CrewListViewModel.crews.value = crews
            this@CrewListViewModel.sectionHeaders.value = if (crews.isEmpty() || employees.isEmpty()) {
                listOf()
            } else {
                listOf(R.string.employee_all_other_employees)
            }
            this@CrewListViewModel.employees.value = employees
            // Runs only after all three LiveData values are set, so the flags clear once the lists
            // are in place.
            hideLoading()
        }
    }

    // Employees that are not members of any loaded crew
    private fun getUnassignedEmployees(): MutableList<User> {
        // Gathers the members of every loaded crew, and crews with null users add nothing.
        // Example: crews {A,B} and {C} with employees A–E leave D and E unassigned.
        val employees = ArrayList<User>()
        crewList.forEach {
            it.users?.let { users ->
                employees.addAll(users)
            }
        }
        val employeeIds = employees.map { user -> user.id }
        val employeesWithoutCrews: MutableList<User> = employeeList.filterNot {
            employeeIds.contains(it.id)
        }.toMutableList()
        return employeesWithoutCrews
    }

    private suspend fun fetchActivePunches(): List<Punch> {
        val response = punchRepository.getCompanyActivePunches()

        // A failed fetch is reported through handleError and yields no punches, so employees still
        // appear but without active punches.
        return when (response) {

            is DataSourceResult.Error -> {
                handleError(response.dataSourceError)
                listOf()
            }

            is DataSourceResult.Success -> {
                (response.data as BaseDataResponse<*>?)?.data?.let {
                    (it as CompanyActivePunchResponse).punches
                } ?: listOf()
            }
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        isProcessing.value = false
        isRefreshing.value = false
        isInitialized.value = true
    }

    /**
     * Both collectors reload crews. A Throwable thrown while collecting is printed, and that
     * collector stops for good.
     */
    override fun subscribeAppEvents() {
        val subscriptions = getAppEventHub()
        viewModelScope.launch {
            try {
                subscriptions.dataChangedFlow.collect {
                    getCrewsByCompany()
                }
            } catch (t: Throwable) {
                t.printStackTrace()

            }
        }
        viewModelScope.launch {
            try {

                subscriptions.refreshFlow.collect {
                    getCrewsByCompany()

                }
            } catch (t: Throwable) {
                t.printStackTrace()

            }

        }
    }

    override fun shouldShowLoading(): Boolean {
        return false
    }

    /**
     * isEditing selects update or create. In both cases nothing happens when the bundle holds no
     * NewCrew under "extra.crew".
     */
    fun onNewCrewResult(result: Bundle, isEditing: Boolean) {
        val crew: NewCrew? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.getParcelable("extra.crew", NewCrew::class.java)
        } else {
            @Suppress("DEPRECATION") result.getParcelable<Parcelable>("extra.crew") as? NewCrew
        }
        if (crew != null) {
            showLoading()
            if (isEditing) {
                showLoading()
                viewModelScope.launch { updateCrew(crew) }
            } else if (!isEditing) {
                viewModelScope.launch { createCrew(crew) }
            }
        }
    }

    fun callEmployee(phone: String) {
        val callIntent = intentUtils.createCallIntent(phone)
        this.callIntent.setValue(callIntent)
    }

    /**
     * Builds an sms: URI with the phone number as its scheme-specific part and emits it once
     * through smsIntent.
     */
    fun messageEmployee(phone: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.fromParts("sms", phone, null)
        )
        smsIntent.setValue(intent)
    }

    /**
     * Confirming a move removes the user from their first listed crew by resending that crew with
     * the same name and id and every other member.
     */
    fun onEmployeeMoveConfirmed(result: Bundle) {
        val confirmed = result.getBoolean("key.action.confirm.result", false)

        if (confirmed) {
            val user: User? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("employee.key", User::class.java)
            } else {
                @Suppress("DEPRECATION") result.getParcelable<Parcelable>("employee.key") as? User
            }

            if (user != null) {
                // Nothing is sent when the user has no crew or the crew is not in crewList,
                // because crew is then null.
                val removeFromCrewId = user.crews?.firstOrNull()?.id
                val crew = crewList.firstOrNull { it.id == removeFromCrewId }
                // Example: crew members A, B and C with user B yield a NewCrew listing only ids A
                // and C.
                val users = (crew?.users ?: listOf()).filter { it.id != user.id }
                if (crew != null) {
                    val newCrew =
                        NewCrew(
                            name = crew.name, users = users.map { Id(it.id) }, id = crew.id
                        )
                    showLoading()
                    viewModelScope.launch { updateCrew(newCrew) }
                }
            }
        }
    }
}
