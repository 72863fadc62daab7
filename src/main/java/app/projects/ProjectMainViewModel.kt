/*
 * Holds the projects main screen's state as LiveData: the filter tabs the user's role may see, the
 * selected filter and whether the add controls apply to it, the demo banner, and a running clock
 * for an active punch. The role-based filters and style options are set once in init. Each onStop
 * refreshes the active punch through ActivePunchRefreshCoroutine, re-checks the banner and
 * connects the socket manager. startTimer computes elapsedMillis from the punch's clock-in time. A
 * java.util.Timer then adds one second per tick on its own thread, which is why tick output goes
 * through postValue. onCleared cancels that timer.
 */
package app.projects

import android.content.res.Resources
import android.text.Spannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.livedata.SingleLiveEvent
import app.core.DateTimeHelper
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.sync2.PunchRepository
import app.ui.styledSuffix
import com.solrolio.R
import app.ui.signal
import com.solrolio.entity.punch.Punch
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.ProjectStyleType
import com.solrolio.enums.UserRole
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import socketio.SocketIoManager
import java.time.LocalDate
import java.util.Timer

class ProjectMainViewModel(
    val appPreferences: AppPreferences,
    val punchesRepository: PunchRepository,
    private val dateTimeUtils: DateTimeHelper,
    private val resources: Resources,
    val analyticsEngine: AnalyticsCoordinator,
    private val socketIoManager: SocketIoManager
) : BaseViewModel() {

    override fun isNetworkRequired(): Boolean = false
    /**
     * True only when the user may create projects and the selected filter is current, assigned or
     * completed; set by updateFilterVisibility.
     */
    val currentFilterEnabled = MutableLiveData<Boolean>()
    val suppliersFilterEnabled = MutableLiveData<Boolean>()
    val filterOptions = MutableLiveData<List<ProjectFilterType>>()
    /**
     * The second value is true only for this initial CURRENT_PROJECTS default; every pick from
     * onFilterSelected stores false.
     */
    val selectedFilter = MutableLiveData(
        Pair(ProjectFilterType.CURRENT_PROJECTS, true)
    )
    val navigationEvents = SingleLiveEvent<Int>()

    val titleResId = MutableLiveData<Int>()
    val styleOptions = MutableLiveData<List<ProjectStyleType>>()
    val elapsedText = MutableLiveData<Spannable>()
    val clockedInText = MutableLiveData<String>()
    /**
     * Written by startTimer on the caller's thread and by ElapsedTimerTask on the timer thread.
     */
    var timer: Timer? = null
    var elapsedMillis = 0L
    var punch:Punch? = null

    val toastMessages2 = SingleLiveEvent<String>()
    val clearEvents = SingleLiveEvent<Unit>()
    val refreshEvents = SingleLiveEvent<Unit>()
    val filtersVisible = MutableLiveData<Boolean>()
    val titleResIdState = MutableLiveData<Int>()
    val demoBannerVisible = MutableLiveData<Boolean>()

    val loading = MutableLiveData(false)

    // True when the user may create a project and the company has not added its first one yet
    val canCreateFirstProject: LiveData<Boolean>

    val styleTypes: List<ProjectStyleType>

    init {
        // Re-evaluated whenever user, company or loading changes; while loading or with no user it
        // is false. Example: the user can create and the company has already added its first
        // project, giving false; with a null company the answer depends only on canCreateProject.
        canCreateFirstProject = combine(
            appPreferences.userState,
            appPreferences.companyState,
            loading.asFlow()
        ) { user, company, flag ->
            if (flag != true && user != null) {
                user.canCreateProject() && !(company != null && company.isFirstProjectWasAdded())
            } else {
                false
            }
        }
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                false
            ).asLiveData()

        styleTypes = listOf(
            ProjectStyleType.PROJECTS_LIST,
            ProjectStyleType.PROJECTS_MAP
        )
        styleOptions.value = styleTypes

        titleResIdState.value = 2132017258

        // Filters are chosen only once, at construction; a null user leaves filterOptions and
        // filtersVisible unset.
        val user = appPreferences.user
        if (user != null) {
            // filters
            val filters = when (user.role) {
                // Owners and managers get every enum value, in declaration order.
                UserRole.OWNER, UserRole.MANAGER -> ProjectFilterType.values().toList()
                UserRole.SUPERVISOR -> listOf(
                    ProjectFilterType.CURRENT_PROJECTS,
                    ProjectFilterType.ASSIGNED_PROJECTS
                )
                // Labourers, unassigned and any other role get an empty list, so filtersVisible
                // becomes false.
                UserRole.LABOURER,
                UserRole.UNASSIGNED -> emptyList()
                else -> emptyList()
            }

            filtersVisible.value = filters.isNotEmpty()
            filterOptions.value = filters
        }
    }

    override fun onStop() {
        val user = appPreferences.user
        if (user != null) {
            // Launched in viewModelScope, so the refresh is cancelled if the ViewModel is cleared
            // first.
            viewModelScope.launch {
                ActivePunchRefreshCoroutine(this@ProjectMainViewModel, user).refresh()
            }
        }
        refreshDemoBanner()
        socketIoManager.connect("ProjectMainViewModel")
    }

    /**
     * A filter tab the user picked: it becomes the selected filter (the tabs keep their listener)
     * and the add buttons follow it.
     */
    fun onFilterSelected(filterType: ProjectFilterType) {
        selectedFilter.value = Pair(filterType, false)
        updateFilterVisibility()
    }

    /**
     * Both flags need the createProject permission. Example: with permission and SUPPLIERS
     * selected, currentFilterEnabled is false and suppliersFilterEnabled true; without permission
     * both are false and no events fire.
     */
    fun updateFilterVisibility() {
        val user = appPreferences.user ?: return
        val p = user.permissions.projectPermission
        val createProject = p.createProject

        val list = listOf(
            ProjectFilterType.CURRENT_PROJECTS,
            ProjectFilterType.ASSIGNED_PROJECTS,
            ProjectFilterType.COMPLETED_PROJECTS
        )
        val currentProjectsAllowed: Boolean =
            createProject && list.contains(selectedFilter.value?.first)
        // postValue lets this run from any thread; the value lands later on the main thread.
        currentFilterEnabled.postValue(currentProjectsAllowed)

        val list1 = listOf(ProjectFilterType.SUPPLIERS)
        val suppliersProjectsAllowed: Boolean =
            createProject && list1.contains(selectedFilter.value?.first)
        suppliersFilterEnabled.postValue(suppliersProjectsAllowed)

        if (createProject){
            // After one second clearEvents fires, then refreshEvents, in that order.
            viewModelScope.launch {
                delay(1_000)
                clearEvents.signal()
                refreshEvents.signal()
            }
        }
    }

    fun startTimer(punch: Punch) {

        punch.clockedInAtUtc?.let {
            // Elapsed is now minus clock-in, and a negative result (clock-in after now) is clamped
            // to 0. With no clockedInAtUtc the previous elapsedMillis is kept.
            elapsedMillis = dateTimeUtils.utcNowMillis() - dateTimeUtils.parseDefaultMillis(it)
            if (elapsedMillis < 0L) elapsedMillis = 0L
        }

        val ntimer = Timer()
        // Zero delay, so the first tick runs at once and adds 1000 immediately, then once per
        // second.
        ntimer.schedule(ElapsedTimerTask(this), 0, 1_000)
        timer = ntimer
    }

    /** The active punch could not be read: nothing is loading any more. */
    fun onPunchFetchFailed() = hideLoading()

    override fun onCleared() {
        // Cancelling stops all further ticks, so the task no longer touches this ViewModel.
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun refreshDemoBanner() {
        val subscription = appPreferences.company?.subscription
        val bookedNull = (appPreferences.company?.demoBookedDate == null)

        // A missing or unparsable stored date yields null, which allows the banner.
        // LocalDate.parse expects ISO form such as 2000-01-31.
        val closedStr = appPreferences.sharedPreferences.getString("demo.banner.closed.date", "") ?: ""
        val closedDate: LocalDate? = closedStr.let {
            runCatching { LocalDate.parse(it) }.getOrNull()
        }
        val today = LocalDate.now()
        // Example: closed yesterday, so today is after it and it may show again; closed today,
        // hidden until tomorrow.
        val canShowAgain = (closedDate == null) || today.isAfter(closedDate)

        val eligible = (subscription?.isTrial() == true || subscription?.isCanceled() == true)
                && appPreferences.user?.role == UserRole.OWNER
                && bookedNull
                && canShowAgain

        // Set with .value, so this must run on the main thread.
        demoBannerVisible.value = eligible
    }

    private class ElapsedTimerTask(
        private val vm: ProjectMainViewModel
    ) : java.util.TimerTask() {

        override fun run() {

            // Each tick assumes exactly one second passed rather than re-reading the clock.
            vm.elapsedMillis += 1000
            vm.updateElapsedText()
        }
    }

    /** The list shows the user's running punch: its timer is brought up to date. */
    fun updatePunchState() {
        val user = appPreferences.user ?: return
        viewModelScope.launch { ActivePunchRefreshCoroutine(this@ProjectMainViewModel, user).refresh() }
    }

    fun updateElapsedText() {
        elapsedText.postValue(dateTimeUtils.formatHms(elapsedMillis).styledSuffix())
        val template = resources.getString(R.string.clocked_in_on_date)
        // Without a punch or clock-in time, date stays null when the template is formatted.
        val date = punch?.clockedInAt?.let { dateTimeUtils.toDateLabel(it) }
        val formatted = String.format(template, date)
        clockedInText.postValue(formatted)
    }
}
