/*
 * Holds the project list screen's state. Arguments read from SavedStateHandle decide whether
 * supplier projects are dropped and whether only projects open to an assigned user are kept.
 * applyProjectList runs each incoming list through those filters and stores the result in
 * allProjects, the searcher's list and projects. onStop raises signals, clears the search flag,
 * starts a repository load and installs a reset action on the searcher.
 */
package app.projects

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsCoordinator
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.search.ProjectsSearcher
import app.sync2.ProjectRepository
import app.ui.replaceAll
import app.ui.signal
import app.ui.signalAsync
import com.solrolio.entity.permission.ProjectPermission
import com.solrolio.entity.project.Project
import kotlinx.coroutines.launch

//
// VM
//

class ProjectListViewModel2(
    savedStateHandle: SavedStateHandle,
    val projectRepository: ProjectRepository,
    val resources: Resources,
    val projectsSearcher: ProjectsSearcher,
    val appPreferences: AppPreferences,
    val analyticsEngine: AnalyticsCoordinator,
) : BaseViewModel() {

    //
    // Properties
    //

    val projects: MutableLiveData<List<Project>> = MutableLiveData()

    /**
     * SearchCoroutine raises this when its results are non-empty, or when nothing matched but
     * allProjects is not empty.
     */
    val refreshEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * first is the create permission and second is the message text.
     */
    val messageEvent = SingleLiveEvent<Pair<Boolean, String>>()

    val reloadSignal = MutableLiveData<Unit>()
    val finishSignal = MutableLiveData<Unit>()
    val filtersClearedEvent = SingleLiveEvent<Unit>()
    /**
     * ClearCountCoroutine resets this to 0 about 100 ms after a search that found a result.
     */
    val pendingCountEvent = SingleLiveEvent<Int>()
    val navigateEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    @JvmField
    val loadingState2: MutableLiveData<Boolean> = MutableLiveData()

    val errorEvent: SingleLiveEvent<Unit> = SingleLiveEvent()

    val hasActiveSearch: MutableLiveData<Boolean> = MutableLiveData(false)

    //
    // Local properties
    //

    val allProjects: MutableList<Project> = ArrayList()

    /**
     * Project permission of the current user; decides whether projects can be created.
     */
    val projectPermission: ProjectPermission?
    val filterOutSuppliers: Boolean
    /**
     * When this is null, applyProjectList applies no assigned-user filter.
     */
    val assignedUserId: String?

    //
    // Constructor
    //

    init {
        // Filter out suppliers
        filterOutSuppliers = if(savedStateHandle.contains(KEY_FILTER_OUT_SUPPLIERS))
            // A present key holding null throws, while an absent key gives false.
            savedStateHandle.get<Boolean>(KEY_FILTER_OUT_SUPPLIERS)
                ?: throw IllegalArgumentException("Argument \"filterOutSuppliers\" of type boolean does not support null values")
        else
            false

        // Read assigned user id
        assignedUserId = if(savedStateHandle.contains(KEY_ASSIGNED_USER_ID))
            // Unlike the flag above, a stored null is accepted here and disables the filter.
            savedStateHandle.get<String>(KEY_ASSIGNED_USER_ID)
        else
            null

        // Read once at construction, so canCreateProject does not see later permission changes.
        projectPermission = appPreferences.user?.permissions?.projectPermission
    }


    //
    // Inner function - UI state
    //

    /**
     * Check if we can create new project
     *
     * @return Return true if user can create new project, otherwise return false.
     */
    fun canCreateProject() : Boolean {
        // A null permission means no project can be created.
        return ( ( projectPermission != null ) && projectPermission.createProject )
    }

    /**
     * Apply project list
     *
     * @param list The list of projects passed in
     */
    fun applyProjectList(list: List<Project>) {
        // Sequences stay lazy, so neither filter runs until toList.
        var p25: Sequence<Project> = list.asSequence()

        if (this.filterOutSuppliers) {
            p25 = p25.filterNot(SupplierProjectFilter)
        }

        val inAssignedUserId: String? = this.assignedUserId

        // Filter all projects based assigned user id
        val p24: Sequence<Project> = if(inAssignedUserId != null) {
            // With kind 0, a project limited to assigned employees must list this user. For
            // example, three projects where one is restricted without this user leave two.
            p25.filter(ProjectFilter(inAssignedUserId, 0))
        } else {
            p25
        }

        // The same filtered list feeds all three targets below.
        val p23: List<Project> = p24.toList()

        // SearchCoroutine checks whether this list is empty to pick its no-projects message.
        this.allProjects.replaceAll(p23)
        this.projectsSearcher.allProjects.replaceAll(p23)
        // Setting value must happen on the main thread.
        this.projects.value = p23
        if (this.appPreferences.user != null) {
            // Launch the coroutine to this.viewModelScope
            viewModelScope.launch {
                // The helper is built with the view model and then invoked with the launched
                // coroutine's scope.
                DismissMessageAfterDelay(this@ProjectListViewModel2)(this)
            }
        }
    }

    //
    // System events
    //

    override fun onStop() {
        this.reloadSignal.signal()
        this.hasActiveSearch.value = false
        this.refreshEvent.signalAsync()

        // The load is tied to viewModelScope, so it is cancelled when the view model is cleared.
        this.viewModelScope.launch {
            // Load projects from the repository
            LoadProjectsFromRepository(this@ProjectListViewModel2)(this)
        }

        // Reset search callback
        this.projectsSearcher.clearListAction = ResetProjectList(this)
    }

    companion object {
        /**
         * If these keys differ from the argument names, contains fails and the defaults false and
         * null apply.
         */
        private const val KEY_FILTER_OUT_SUPPLIERS      : String  =  "filterOutSuppliers"
        private const val KEY_ASSIGNED_USER_ID          : String  =  "assignedUserId"
    }
}
