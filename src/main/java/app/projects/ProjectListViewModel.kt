package app.projects

import com.solrolio.R
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.camera.PinnedProjectsStore
import app.core.IntentFactory
import app.livedata.SingleLiveEvent
import app.media.capture.AppStateTracker
import app.media.capture.DateTimeUtilsHolder
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.search.ProjectsSearcher
import app.project.sorting.ProjectListContext
import app.sync2.ProjectRepository
import items.ListItem
import app.ui.signalAsync
import app.ui.toMutableLiveData
import app.ui.unboxBooleanOrFalse
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.appState.AppState
import com.solrolio.entity.project.EmptyViewState
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.entity.project.ProjectDateRangeFilter
import com.solrolio.enums.HeadOfficeSetupType
import com.solrolio.enums.ProjectFilterType
import com.solrolio.enums.ProjectStatus
import com.solrolio.enums.SwipeDemoType
import java.time.Instant
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the project list screen's state: loadProjects maps filterType and the optional
 * dateRangeFilter to a repository query, sets emptyViewState and the loading flags from the
 * result, and hands the projects to publishProjects. The screen observes the MutableLiveData
 * fields as lasting state and the SingleLiveEvent fields as one-shot signals. Most user actions
 * launch a coroutine in viewModelScope that receives this ViewModel, so calls return before their
 * work is done.
 */
class ProjectListViewModel(
    val projectRepository: ProjectRepository,
    val appPreferences: AppPreferences,
    val pinProjectHelper: PinnedProjectsStore,
    val intentUtils: IntentFactory,
    val projectsSearcher: ProjectsSearcher,
    val projectSorter: ProjectListContext,
    private val projectDateFilterProvider: DateTimeUtilsHolder,
    private val analyticsEngine: AnalyticsCoordinator,
    private val appStateProvider: AppStateTracker
) : BaseViewModel() {

    /**
     * Being lazy, appEventBus is read on first access, not while the ViewModel is constructed.
     */
    val refreshProjectListSF by lazy { appEventBus.projectListFlowCollector }

    val uiItems = MutableLiveData<List<ListItem<*>>>()
    val projectWrappers = MutableLiveData<List<ProjectAdapterWrapper>>()
    /**
     * Null hides the empty view; loadProjects resets it to null before each load and fills it from
     * buildEmptyViewState when no projects come back.
     */
    val emptyViewState = MutableLiveData<EmptyViewState?>(null)
    /**
     * loadProjects sets this to true only while loadedWrappers is empty, so reloads of a list
     * already shown show no spinner.
     */
    val isLoading = MutableLiveData(false)
    val refreshEvent = SingleLiveEvent<Unit>()
    val reloadEvent = SingleLiveEvent<Int>()
    val openIntentEvent = SingleLiveEvent<Intent>()
    val navigateEvent = SingleLiveEvent<Pair<String, ProjectStatus>>()
    val hasNoProjects = MutableLiveData<Boolean>()
    val showEmptyEvent = SingleLiveEvent<Boolean>()
    val emptyIconRes = MutableLiveData<Int>(R.drawable.ic_project_zoom)
    val scrollEvent = SingleLiveEvent<Unit>()
    val searchStopEvent = SingleLiveEvent<Unit>()
    val emptyListEvent = SingleLiveEvent<Boolean>()
    val tutorialEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Unit>()
    val dialogEvent = SingleLiveEvent<Boolean>()
    val clearSearchEvent = SingleLiveEvent<Unit>()
    val projectOpenEvent = SingleLiveEvent<Project>()
    val countLiveData = MutableLiveData<Int>()
    val selectedWrapperLiveData = MutableLiveData<ProjectAdapterWrapper>()
    val isPinnedLiveData = MutableLiveData<Boolean>()
    val isSearchingLiveData = MutableLiveData<Boolean>()
    val activeTutorialEvent = SingleLiveEvent<Unit>()
    val listTutorialEvent = SingleLiveEvent<Unit>()
    val menuEvent = SingleLiveEvent<Unit>()
    val importSuppliersEvent = SingleLiveEvent<Unit>()
    val focusSearchEvent = SingleLiveEvent<Unit>()

    /**
     * Assigned once in init from the mediator below.
     */
    val combinedState: LiveData<Boolean>

    /**
     * The in-memory rows: loadProjects treats an empty list as a first load, an error clears it,
     * updateProjectInList replaces entries in it and updateEmptyStateWhenIdle reports whether it
     * is empty.
     */
    val loadedWrappers = arrayListOf<ProjectAdapterWrapper>()
    var selectedWrapper: ProjectAdapterWrapper? = null
    /**
     * Starts true, so updateEmptyStateWhenIdle keeps waiting until something sets it to false.
     */
    var isRefreshing = true
    var hasPendingRefresh = false
    /**
     * Null means no date limit; only with CURRENT_PROJECTS and no filter does loadProjects use
     * fetchProjectsIfNeeded.
     */
    var dateRangeFilter: ProjectDateRangeFilter? = null
    var filterType: ProjectFilterType = ProjectFilterType.CURRENT_PROJECTS
    /**
     * Both values are read once at construction, so a later change of user is not reflected; with
     * no user, projectPermission is null and buildEmptyViewState never offers creation.
     */
    val projectPermission = appPreferences.user?.permissions?.projectPermission
    val userId = appPreferences.user?.id ?: ""

    init {
        val mediator = MediatorLiveData<Boolean>()
        val sources = listOf<LiveData<*>>(uiItems, projectWrappers, selectedWrapperLiveData)
        // Latest value of each source, by its index in sources; null until that source first
        // emits.
        val values = arrayOfNulls<Any>(sources.size)
        // Emits once both lists are known: true if there are items, wrappers or a selected wrapper
        sources.forEachIndexed { index, liveData ->
            mediator.addSource(liveData as LiveData<Any?>) {
                values[index] = it
                values[0]?.let { list ->
                    if (values[1] != null) {
                        // Worked cases: uiItems [] with wrappers [w] gives true; uiItems [] with
                        // wrappers [] and no selection gives false; any non-empty uiItems gives
                        // true whatever the others hold.
                        if ((list as List<*>).isEmpty()) {
                            mediator.value = (values[1] as List<*>).isEmpty()
                                .not() || values[2] != null
                        } else {
                            mediator.value = true
                        }
                    }
                }
            }
        }
        // distinctUntilChanged drops repeats, so two updates that both compute true reach
        // observers once.
        combinedState = mediator.distinctUntilChanged().toMutableLiveData()
        // The searcher keeps a lambda that starts ClearListCoroutine on this ViewModel whenever it
        // invokes clearListAction.
        projectsSearcher.clearListAction = { ClearListCoroutine(this) }
    }

    private fun publishProjects(
        projects: List<Project>,
        forceRefresh: Boolean
    ) {
        // Returns as soon as the coroutine is launched, so the caller continues before the list is
        // published.
        viewModelScope.launch { ProjectFilterCoroutine(this@ProjectListViewModel, projects, forceRefresh) }
    }

    /**
     * Example: SUPPLIERS with createProject true gives canCreate true and the supplier texts;
     * COMPLETED_PROJECTS gives canCreate false even with that permission.
     */
    fun buildEmptyViewState(): EmptyViewState {
        val isSuppliers = filterType == ProjectFilterType.SUPPLIERS
        val title = if (isSuppliers) R.string.no_supplier_title else R.string.no_projects_title
        val caption = if (isSuppliers) R.string.no_supplier_caption else R.string.no_projects_caption
        // The local copy lets the null check below smart-cast the permission.
        val projectPermission = projectPermission
        val canCreate = projectPermission != null &&
            projectPermission.createProject &&
            listOf(
                ProjectFilterType.CURRENT_PROJECTS,
                ProjectFilterType.SUPPLIERS
            ).contains(filterType)
        return EmptyViewState(canCreate, title, caption)
    }

    suspend fun showTutorialIfNeeded(
        showTutorial: Boolean,
        swipeDemoType: SwipeDemoType
    ) {
        val isFirstProjectAdded = appPreferences.company
            ?.isFirstProjectWasAdded().unboxBooleanOrFalse()
        val isForeground = appStateProvider.appState == AppState.FOREGROUND
        val isTutorialDone = appPreferences.sharedPreferences.getBoolean("is.tutorial.done", false)
        // Any one of four conditions stops it: tutorial not requested, no first project yet, app
        // not in the foreground, or the flag already set.
        if (!showTutorial || !isFirstProjectAdded || !isForeground || isTutorialDone) {
            return
        }
        delay(1000L)
        // The flag is written only after the delay, so a coroutine cancelled during the wait
        // leaves it unset; it is written for every swipeDemoType, including those that signal
        // nothing below.
        appPreferences.sharedPreferences.edit().putBoolean("is.tutorial.done", true).apply()
        // PROJECT_LIST signals activeTutorialEvent and ACTIVE_PROJECT signals listTutorialEvent.
        when (swipeDemoType) {
            SwipeDemoType.PROJECT_LIST -> {
                activeTutorialEvent.signalAsync()
            }
            SwipeDemoType.ACTIVE_PROJECT -> {
                listTutorialEvent.signalAsync()
            }
            else -> Unit
        }
    }

    private var appEventsJob: Job? = null

    override fun onStart() {
        val appEvents = appEventBus.eventFlowDCollector
        // Cancelling the previous job keeps repeated onStart calls from stacking collectors that
        // would each reload the list.
        appEventsJob?.cancel()
        appEventsJob = viewModelScope.launch {
            try {
                appEvents.collect {
                    // Every app event triggers a reload without loadPinned.
                    loadProjects(false)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        // The event collector started in onStart keeps running after onStop; only an active search
        // is signalled to stop.
        if (projectsSearcher.isSearchActive) {
            searchStopEvent.signalAsync()
        }
    }

    fun onSearchQueryChanged(query: String) {
        // Each query change launches its own coroutine; earlier ones are not cancelled.
        viewModelScope.launch { ReorderProjectsCoroutine(this@ProjectListViewModel, query) }
    }

    fun loadProjects(loadPinned: Boolean) {
        // After an error clears loadedWrappers, the next call counts as a first load again.
        val isFirstLoad = loadedWrappers.isEmpty()
        if (isFirstLoad) {
            isLoading.value = true
        } else {
            isLoading.value = false
            showEmptyEvent.value = false
        }
        emptyViewState.value = null
        viewModelScope.launch {
            val statuses = when (filterType) {
                ProjectFilterType.CURRENT_PROJECTS -> {
                    arrayOf("current")
                }
                ProjectFilterType.ASSIGNED_PROJECTS -> {
                    arrayOf("assigned")
                }
                ProjectFilterType.COMPLETED_PROJECTS -> {
                    arrayOf(ProjectStatus.COMPLETED.toString().lowercase())
                }
                ProjectFilterType.SUPPLIERS -> {
                    arrayOf("supplier")
                }
            }
            val filter = dateRangeFilter
            val dates = filter?.let {
                // The range is widened to whole UTC days: a start at 15:30 UTC on day D becomes D
                // 00:00:00 and an end at 08:00 UTC on day E becomes E 23:59:59, both passed on as
                // formatted strings.
                val dateFrom = Instant.ofEpochMilli(it.dateFrom).atZone(ZoneOffset.UTC).toLocalDate()
                    .atTime(0, 0, 0)
                    .toInstant(ZoneOffset.UTC).toEpochMilli()
                val dateTo = Instant.ofEpochMilli(it.dateTo).atZone(ZoneOffset.UTC).toLocalDate()
                    .atTime(23, 59, 59)
                    .toInstant(ZoneOffset.UTC).toEpochMilli()
                projectDateFilterProvider.dateTimeUtils.formatMillis(dateFrom) to
                    projectDateFilterProvider.dateTimeUtils.formatMillis(dateTo)
            }
            val dateFrom = dates?.first
            val dateTo = dates?.second
            // Example: CURRENT_PROJECTS with no date range goes to fetchProjectsIfNeeded;
            // ASSIGNED_PROJECTS, or any filter with a date range, goes to getProjects with the
            // status strings spread as varargs.
            val result = if (filterType != ProjectFilterType.CURRENT_PROJECTS || dateFrom != null || dateTo != null) {
                projectRepository.getProjects(*statuses, dateFrom = dateFrom, dateTo = dateTo)
            } else {
                projectRepository.fetchProjectsIfNeeded(statuses)
            }
            when (result) {
                is DataSourceResult.Success -> {
                    // A null data or a null project list is handled like an empty list, with the
                    // empty view shown.
                    val projects = result.data?.projects
                    if (projects != null) {
                        if (projects.isNotEmpty()) {
                            emptyViewState.value = null
                        } else {
                            emptyViewState.value = buildEmptyViewState()
                        }
                        // loadPinned is what publishProjects receives as forceRefresh.
                        publishProjects(projects, loadPinned)
                    } else {
                        emptyViewState.value = buildEmptyViewState()
                        publishProjects(ArrayList(), loadPinned)
                    }
                    isLoading.value = false
                    showEmptyEvent.value = false
                }
                is DataSourceResult.Error -> {
                    // An empty list is published before loadedWrappers is cleared and the error
                    // handled.
                    publishProjects(ArrayList(), loadPinned)
                    loadedWrappers.clear()
                    handleError(result.dataSourceError)
                    isLoading.value = false
                    showEmptyEvent.value = false
                }
                else -> Unit
            }
        }
    }

    /**
     * Polls every 25 ms with no time limit, so it waits until isRefreshing is cleared or
     * viewModelScope is cancelled.
     */
    fun updateEmptyStateWhenIdle() {
        viewModelScope.launch {
            if (isRefreshing) {
                do {
                    delay(25L)
                } while (isRefreshing)
            }
            emptyListEvent.value = loadedWrappers.isEmpty()
        }
    }

    /**
     * The list keeps its last rows above the dashboard's buttons, whose top is given, once the
     * first refresh is done.
     */
    fun updatePaddingForFab(top: Int) {
        viewModelScope.launch { PollUntilReadyLambda(this@ProjectListViewModel, top) }
    }

    /** The add-supplier button: the dashboard opens the supplier editor. */
    fun importCsv() = importSuppliersEvent.signalAsync()

    /**
     * The pin store is updated first, so updateProjectInList then builds a wrapper that reflects
     * the new pin state.
     */
    fun togglePin(wrapper: ProjectAdapterWrapper) {
        if (wrapper.isPinned) {
            pinProjectHelper.unpinProject(wrapper.project)
        } else {
            pinProjectHelper.pinProject(wrapper.project)
        }
        updateProjectInList(wrapper.project)
    }

    fun updateProjectInList(project: Project) {
        viewModelScope.launch {
            // Matches on _id; a project not in loadedWrappers changes nothing.
            loadedWrappers.firstOrNull {
                it.project._id == project._id
            }?.let { match ->
                loadedWrappers.removeAt(loadedWrappers.indexOf(match))
                loadedWrappers.add(pinProjectHelper.getProjectWrapper(project))
                // The replacement is appended and the list re-sorted by pinnedTime, highest first;
                // the sort is stable, so rows with pinnedTime 200 and 100 lead and rows with equal
                // values keep their order.
                val sortedList = loadedWrappers.sortedByDescending {
                    it.pinnedTime
                }.toMutableList()
                // The refresh runs on the IO dispatcher, and this coroutine waits for it to
                // finish.
                withContext(Dispatchers.IO) {
                    RefreshProjectListCoroutine(this@ProjectListViewModel, sortedList, false, false)
                }
            }
        }
    }

    /** The search field's text: the list shows the matching projects. */
    fun onSearchChanged(query: String) {
        viewModelScope.launch { SearchProjectsCoroutine(this@ProjectListViewModel, query) }
    }

    /** The date-range filter icon. */
    fun onFilterClicked() = ViewModelActionLambda(this)()

    /** A deletion the user confirmed. */
    fun deleteProjects(projectId: String) {
        // The loading indicator is shown before the coroutine starts, so it appears at once.
        showLoading()
        viewModelScope.launch { DeleteProjectCoroutine(this@ProjectListViewModel, projectId) }
    }

    /** A completion or move the user confirmed; the project already carries its new status. */
    fun updateProjectStatus(project: Project) {
        viewModelScope.launch { ProjectStatusUpdater(this@ProjectListViewModel, project).run() }
    }

    /** Other screens follow a changed project through the project-list refresh. */
    suspend fun notifyProjectUpdated() = appEventBus.refreshProjectList("project status")

    /** Back to the top of the list. */
    fun getProjectMainData() {
        viewModelScope.launch { PostZeroDelayLambda(this@ProjectListViewModel) }
    }

    fun performHeadOfficeSetup(setupType: HeadOfficeSetupType) {
        viewModelScope.launch { HeadOfficeSetupLambda(setupType, this@ProjectListViewModel) }
    }

    /** The head-office hint's button. */
    fun setUpHeadOffice() = performHeadOfficeSetup(HeadOfficeSetupType.CREATE)

    /** The head-office hint's close button: the hint stays hidden from now on. */
    fun hideHeadOfficeOverlay() {
        // apply writes the flag asynchronously; the overlay is then hidden through
        // isSearchingLiveData.
        appPreferences.sharedPreferences.edit().putBoolean("is.head.office.hint.visible", false).apply()
        isSearchingLiveData.value = false
    }

    /** A project picked elsewhere (the head-office picker) opens. */
    fun selectProject(project: Project) {
        viewModelScope.launch { PostProjectLambda(this@ProjectListViewModel, project) }
    }

    /**
     * Overrides BaseViewModel so this screen reports that it does not need the network.
     */
    override fun isNetworkRequired() = false
}
