/*
 * Loads crews and users for a crew assignment screen and publishes them to the view through
 * LiveData fields. A sync runs at construction and again each time either app event flow emits
 * after onStart; a successful sync passes the crews to CrewRefreshCoroutine. onUsersSelected
 * combines the given users with crewList, attaches each member's active punch on the IO
 * dispatcher, then posts crews, unassigned users, messages and flags before hiding loading.
 * crewList and allUsers are shared mutable state that these steps read and change.
 */
package app.leaderboard

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.analytics.AnalyticsCoordinator
import app.core.IntentFactory
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.project.sorting.CrewSorter
import app.project.sorting.UserListSorter
import app.sync2.activePunchesLambda
import app.sync2.CrewApiDataSource
import app.sync2.PunchRepository
import app.sync2.syncAllCoroutine
import app.sync2.UserRepository
import app.ui.orFalse
import app.ui.replaceAll

import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.crew.NewCrew
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.ActionCrewDialogType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CrewAssignViewModel(
    val userRepository: UserRepository,
    val employeeSorter: UserListSorter,
    val crewSorter: CrewSorter,
    val appPreferences: AppPreferences,
    val punchRepository: PunchRepository,
    val crewRepository: CrewApiDataSource,
    val analyticsEngine: AnalyticsCoordinator,
    val intentUtils: IntentFactory
) :
    BaseViewModel() {
    /**
     * Set back to false, together with isSaving, on every hideLoading call.
     */
    val submitting = MutableLiveData<Boolean>()


    /*
     * Crews, with the active punches of their members
     */
    val crews = MutableLiveData<List<Crew>>()


    /*
     * Unassigned users, with their active punches
     */
    val users = MutableLiveData<List<User>>()


    /*
     * String resource ids shown with the crew lists
     */
    val errorMessages = MutableLiveData<List<Int>>()


    /*
     * Whether a new crew can be created
     */
    val canCreateCrew = MutableLiveData<Boolean>()

    val toastMessage = SingleLiveEvent<String>()

    /**
     * Saving state
     */
    val isSaving = MutableLiveData<Boolean>()


    val punchUpdate = SingleLiveEvent<Triple<List<Punch>, Int, List<User>?>>()


    /**
     * True when there are no crews and a single unassigned user
     */
    val hasSingleCrew = MutableLiveData<Boolean>()


    /**
     * Requests to show a crew action dialog
     */
    val crewDialogRequest = SingleLiveEvent<Triple<Array<User>, ActionCrewDialogType, Crew?>>()


    /**
     * Checking for crew selection
     */
    val crewSelected = SingleLiveEvent<Crew?>()


    /**
     * Checking for user selection
     */
    val userSelected = SingleLiveEvent<User?>()


    /**
     * Editable state
     */
    val editableUsers = MutableLiveData<List<User>>()


    /**
     * Multiple users
     */
    val multipleUsers = MutableLiveData<Boolean>()


    /**
     * Refresh
     */
    val refreshRequests = MutableLiveData<Unit>()

    /**
     * Back
     */
    val navigateBack = MutableLiveData<Unit>()

    /*
             * Needed for permission checks
             */
    val hasPermission = MutableLiveData<Boolean>()

    /*
     * Call
     */
    val callIntent = SingleLiveEvent<Intent>()


    /*
     * Sms
     */
    val smsIntent = SingleLiveEvent<Intent>()

    /**
     * Set to true on every hideLoading, so it stays true after the first load finishes.
     */
    val initialized = MutableLiveData<Boolean>()


    /*
     * The selected user
     */
    var selectedUser = appPreferences.user

    /*
     * The crew list
     */
    val crewList = ArrayList<Crew>()


    /**
     * All users
     */
    val allUsers = ArrayList<User>()


    /**
     * Runs after the property initializers above it, so every LiveData, crewList and allUsers
     * already exist when the first sync starts.
     */
    init {
        loadCrews()
    }


    /*
     * Get the users that are in no crew
     */
    fun getUnassignedUsers(): ArrayList<User> {
        // Collects the ids of every crew member; crews whose users are null are dropped by
        // mapNotNull.
        val allAssignedUsers =
            crewList.mapNotNull { it.users }.flatten().map { assignedUser -> assignedUser.id }
        // Returns a new list, so callers can remove entries without changing allUsers. For
        // example, users 1, 2, 3 with crew member 2 give [1, 3].
        return ArrayList(allUsers.filter { !allAssignedUsers.contains(it.id) })
    }


    /**
     * These jobs are kept so that onStart can cancel the previous collectors.
     */
    private var defaultEventsJob: Job? = null
    private var sourceEventsJob: Job? = null

    /**
     * On start
     *
     * Reloads the crews whenever one of the app event flows emits.
     */
    override fun onStart() {
        val eventBus = appEventBus
        // Cancelling before relaunching stops repeated onStart calls from stacking collectors,
        // each of which would reload crews on every event.
        defaultEventsJob?.cancel()
        defaultEventsJob = this.viewModelScope.launch {
            try {
                // collect suspends until this job or viewModelScope is cancelled, reloading crews
                // on each emission.
                eventBus.defaultEventFlowCollector.collect {
                    loadCrews()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }


        sourceEventsJob?.cancel()
        sourceEventsJob = this.viewModelScope.launch {
            try {
                eventBus.eventFlowDCollector.collect {
                    loadCrews()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Loads the crews from the crew repository
     */
    fun loadCrews() {
        this.viewModelScope.launch {
            when (val response = crewRepository.apiCall { crewRepository.syncAllCoroutine() }) {
                is DataSourceResult.Success -> {
                    // data or crews may be null, and that null is passed on unchanged.
                    val crews = response.data?.crews
                    // The nested launch lets the outer coroutine finish without waiting for the
                    // refresh.
                    viewModelScope.launch {
                        CrewRefreshCoroutine(
                            this@CrewAssignViewModel,
                            crews
                        )()
                    }

                }

                is DataSourceResult.Error -> handleError(response.dataSourceError)
            }
        }
    }


    /**
     * Reads the new crew from the bundle and creates or updates it
     */
    fun handleNewCrew(bundle: Bundle, newInstance: Boolean) {
        // From API 33 the typed overload is used. Older versions use a safe cast, so a value of
        // another type becomes null.
        val newCrew: NewCrew? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("extra.crew", NewCrew::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("extra.crew") as? NewCrew
        }
        // With no crew in the bundle, nothing is shown and no coroutine starts.
        if (newCrew != null) {
            this.showLoading()
            // newInstance chooses createCrewJob; otherwise the crew goes to CreateCrewCoroutine.
            if (newInstance) {
                this.showLoading()
                this.viewModelScope.launch { createCrewJob(newCrew) }

            } else {
                this.viewModelScope.launch { CreateCrewCoroutine(this@CrewAssignViewModel, newCrew)() }
            }
        }
    }


    /**
     * Emits an intent to send a text message to the given phone
     */
    fun sendSms(phone: String) {
        // For phone "12345", fromParts produces the URI sms:12345.
        val smsIntent = Intent(
            Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null)
        )
        this.smsIntent.value = smsIntent
    }


    /**
     * Loading users into the view
     */
    fun onUsersSelected(users: List<User>) {

        // For example, one user gives false and two give true.
        multipleUsers.value = users.size > 1

        // Replaces selectedUser with the matching object from the new list and stores it, so later
        // checks read that object's crews and permissions. If there is no match, the earlier user
        // stays.
        val current1 = users.firstOrNull { user -> user.id == selectedUser?.id }
        current1?.let {
            appPreferences.setUser(it)
            selectedUser = it
        }


        // Must run before getUnassignedUsers, which reads allUsers.
        allUsers.replaceAll(employeeSorter.sortUsers(users))

        val unassignedList = getUnassignedUsers()

        // All three conditions must hold. With the permission, three users and one of them
        // crewless, the result is true; with a single user it is always false.
        canCreateCrew.value = selectedUser?.permissions?.crew?.createCrew.orFalse() && users.any {
            it.crews.isNullOrEmpty()
        } && users.size > 1

        // The same condition as below: a crewless selected user is shown through editableUsers and
        // is therefore taken out of the unassigned list.
        if (selectedUser?.crews.isNullOrEmpty() && crewList.isNotEmpty()) {
            unassignedList.removeIf { selectedUser?.id == it.id }
        }


        val selectedUserValue = selectedUser
        if (selectedUserValue != null) {



            if (crewList.isNotEmpty() && selectedUserValue.crews.isNullOrEmpty()) {
                // Changes the shared user object itself, not a copy.
                selectedUserValue.isEditable = true
                editableUsers.value = listOf(selectedUserValue)
            } else {
                editableUsers.value = listOf()
            }
        }

        this.viewModelScope.launch {
            // If fetching fails, fetchActivePunches returns an empty list, so every activePunch
            // below becomes null.
            val (mappedCrews, crewMemberList) = withContext(Dispatchers.IO) {
                val punches = fetchActivePunches()
                // If a user has several punches, associateBy keeps the last one.
                val punchesByUser = punches.associateBy { it.userId }

                unassignedList.forEach {
                    it.activePunch = punchesByUser[it.id]
                }

                // Changes the crew members inside crewList itself, from the IO thread.
                crewList.forEach {
                    it.users?.forEach { user ->
                        user.activePunch = punchesByUser[user.id]
                    }
                }

                // The view receives shallowCopy results, not the crewList entries themselves.
                val mappedCrews = crewList.map {
                    it.shallowCopy()
                }

                // distinctBy keeps the first user for each id.
                val crewMemberList = ArrayList(unassignedList.distinctBy { it.id })

                Pair(mappedCrews, crewMemberList)
            }


            // withContext has returned to the launching dispatcher here, so setting value directly
            // is allowed.
            this@CrewAssignViewModel.crews.value = mappedCrews


            // 2132017667 is a string resource id
            errorMessages.value =
                if (mappedCrews.isNotEmpty() && crewMemberList.isNotEmpty()) {
                    // Set only when crews and unassigned users both exist; otherwise the list is
                    // cleared.
                    listOf(2132017667)
                } else emptyList()


            this@CrewAssignViewModel.users.value = crewMemberList

            // For example, no crews and one unassigned user give true; one crew gives false.
            hasSingleCrew.value = crewMemberList.size == 1 && mappedCrews.isEmpty()

            hideLoading()
        }
    }


    /** Clears the selection that an earlier crew dialog left on the users. */
    fun resetSelection() {
        // Clears the flag both on allUsers and on crew members, since these lists can hold
        // separate objects.
        allUsers.forEach { it.isSelected = false }
        crewList.forEach { crew -> crew.users?.forEach { it.isSelected = false } }
    }

    override fun hideLoading() {
        super.hideLoading()

        // Each finished load or save resets both saving flags.
        isSaving.value = false
        submitting.value = false
        initialized.value = true
    }


    override fun isNetworkRequired() = false


    /*
     * Fetch the active punches; on error the error is handled and an empty list is returned
     */
    suspend fun fetchActivePunches(): List<Punch> {
        // The punches sit under data.data; a null at any level gives an empty list.
        return when (val punchResponse = punchRepository.apiCall { punchRepository.activePunchesLambda() }) {
            is DataSourceResult.Success -> punchResponse.data?.data?.punches ?: emptyList()
            is DataSourceResult.Error -> {
                handleError(punchResponse.dataSourceError)
                emptyList()
            }
        }
    }


}
