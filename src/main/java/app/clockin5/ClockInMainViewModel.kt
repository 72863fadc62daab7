package app.clockin5

import androidx.lifecycle.L_2
import androidx.lifecycle.M_2
import app.di.ActionGlobalClockInOutSplashDialog
import app.ui.toNavigationCommand
import com.solrolio.entity.clockIn.ClockInOutDialogType
import com.solrolio.entity.clockIn.ClockInUiState
import com.solrolio.entity.clockIn.ClockInUiStateHolder
import com.solrolio.entity.clockIn.ProjectSelection
import com.solrolio.entity.company.Company
import com.solrolio.entity.project.Project
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.AppEventSource
import hj.i0_2
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

class ClockInMainViewModel {

    class ElapsedTimeSplitter(private val allHoursAndMinutes: M_2<Pair<Long, Long>>) : (Long) -> Unit {
        override fun invoke(v: Long) {
            val hours = TimeUnit.SECONDS.toHours(v)
            // Minutes are what remains after whole hours, so 3725 s gives (1, 2): 62 total minutes
            // minus 60. Leftover seconds are dropped.
            val minutes = TimeUnit.SECONDS.toMinutes(v) - TimeUnit.HOURS.toMinutes(hours)
            allHoursAndMinutes.j(Pair(hours, minutes))
        }
    }

    class StatusIconMapper(  private val statusIconId: M_2<Int>) : (Boolean) -> Unit {
        override fun invoke(v: Boolean){
            statusIconId.j(if (v) {
                R.drawable.ic_photo_green
            } else {
                R.drawable.ic_red_close
            })
        }
    }

    class SourceEventCollectJob( private val source: i0_2,
            private  val viewModel: ClockInMainViewModel,
        ){
        suspend fun run() {
            // Any failure ends collection and is only printed, so run returns normally.
            try {
                source.collect(DefaultSourceCollector(viewModel))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        class DefaultSourceCollector( private val viewModel: ClockInMainViewModel,): FlowCollector<AppEventSource>{
            override suspend fun emit(value: AppEventSource) {
                // Only DEFAULT triggers the three syncs, in this order; other sources are ignored.
                if (value == AppEventSource.DEFAULT) {
                    viewModel.onSyncCompanyProjectsEvent()
                    viewModel.onSyncUserEvent()
                    viewModel.onMultipleTimePunchesCommentEnabledEvent()
                }
            }
        }
    }

    /**
     * On each emitted event, fetch the active punch of the current user.
     */
    class UserIdLoadJob(private val source: i0_2,
    private val viewModel: ClockInMainViewModel
    ){
        suspend fun run() {
                try {
                    source
                        .collect(UserIdCollector(viewModel))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

        }
        class UserIdCollector(private val viewModel: ClockInMainViewModel):FlowCollector<Unit>{
            override suspend fun emit(value: Unit) {
                // With no stored user, an empty id is passed.
                val currentUserId = viewModel.appPreferences.user?.id.orEmpty()
                viewModel.fetchActivePunch(currentUserId)
            }
        }
    }

    /**
     * Extract the project ID of a punch.
     */
    object PunchProjectIdMapper:(Punch?)->Any? {
        override fun invoke(v: Punch?): Any? {
            return v?.projectId
        }
    }

    /**
     * Post a navigation command to the clock in/out dialog of the given type.
     */
    class DialogTypeNavigator(private val viewModel: ClockInMainViewModel):(ClockInOutDialogType)->Unit{
        override fun invoke(v:ClockInOutDialogType) {
            viewModel.hasNoProjectsDialogType.j(ActionGlobalClockInOutSplashDialog(v).toNavigationCommand())
        }
    }

    object OwnerUserPredicate:(User?)-> Boolean {
        override fun invoke(v: User?): Boolean {
            // A null user counts as not owner.
            return v?.isOwner == true
        }
    }

    object CompanySetupPredicate:(Company?)-> Boolean {
        override fun invoke(v: Company?): Boolean {
            return v?.isCompanySetUp == true
        }
    }

    object LessThan100Predicate:(Number)-> Boolean {
        override fun invoke(v: Number): Boolean {
            // toInt truncates, so 99.9 passes and 100.5 does not.
            return v.toInt() < 100
        }
    }

    class ClockInStateUpdater(
        private val v: ClockInUiState, private val viewModel: ClockInMainViewModel
    ){
        suspend operator fun invoke() {
            // Geofences are kept only while choosing a project location; any other state clears
            // them first.
            if (v !is ClockInUiState.SelectProjectLocation) {
                viewModel.addPhotos.clearGeofences()
            }
            val holder = viewModel.navigateToProjectUsers.d()
            // The new state goes first and the previous current second. With no holder yet, null
            // is posted.
            viewModel.navigateToProjectUsers.j(holder?.copy(v, holder.current))
        }
    }

    /**
     * Update ENABLED state for clock in buttons.
     */
    class ClockInEnabledComputer(private val values: Array<Any?>, private val clockInEnabled: L_2<Boolean>) : () -> Unit {
        /**
         * copyOf(3) pads a shorter array with nulls so the destructuring cannot go out of bounds;
         * extra elements are ignored.
         */
        override operator fun invoke() = values.copyOf(3).let { (v1, v2, v3) ->
            val currentUser = v1 as User?
            // Nothing is posted until the project list is available
            val projectsList = v2 as List<Project>? ?: return@let
            val selectedProject = v3 as ProjectSelection?
            val canCreateProjects = currentUser?.canCreateProject() == true
            // True only when a project is selected and its flag is explicitly false; no selection
            // counts as false.
            val selectedProjectId = selectedProject?.project?.isOnlyAssignedEmployeesClockIn == false
            val currentUserIsAssigned =
                selectedProject?.project?.assignedEmployees?.any { it.id == currentUser?.id } == true

            // With projects, the user may clock in if the project is open to everyone or lists
            // them. With no projects, only a user who can create one may.
            clockInEnabled.j((projectsList.isNotEmpty() && (selectedProjectId || currentUserIsAssigned)) ||
                    (projectsList.isEmpty() && canCreateProjects))
        }
    }

    /**
     * Update text for Clock In buttons.
     */
    class ClockInButtonTextComputer(private val values: Array<Any?>, private val clockInButtonText: L_2<Int>, private val viewModel: ClockInMainViewModel) : () -> Unit {
        override operator fun invoke() {
            values.copyOf(4).let { (v1, v2, v3, v4) ->
                val currentUser = v1 as User?
                // Nothing is posted until the project list and the state are available
                val projectsList = v2 as List<Project>? ?: return@let
                val selectedProject = v3 as ProjectSelection?
                val currentState = v4 as ClockInUiStateHolder? ?: return@let

                val canCreateProjects = currentUser?.canCreateProject() == true
                val isClockInBtnVisible = currentState.current.isClockInBtnVisible
                val projectsEmpty = projectsList.isEmpty()
                // True only when the project is restricted to assigned employees and none of them
                // has the current user's id.
                val currentUserAssigned =
                    selectedProject?.project?.isOnlyAssignedEmployeesClockIn == true && selectedProject.project.assignedEmployees.none {
                        it.id == currentUser?.id
                    }

                clockInButtonText.j(
                    if (viewModel.projectsLoaded && isClockInBtnVisible && !canCreateProjects && projectsEmpty) {
                        R.string.text_clock_in_not_created_project
                    } else if (viewModel.projectsLoaded && isClockInBtnVisible && currentUserAssigned) {
                        R.string.text_clock_in_not_assigned
                    } else {
                        R.string.text_clock_in
                    }
                )
            }
        }
    }

    /**
     * Update state for the trial owner message.
     */
    class TrialOwnerComputer(private val values: Array<Any?>, private val showTrialOwnerMessage: L_2<Boolean>) : () -> Unit {
        override operator fun invoke() {
            // No copyOf here, so values must hold at least two elements or the destructuring
            // throws.
            values.let { (v1, v2) ->
                // Nothing is posted until the company is available
                val company = v1 as Company? ?: return@let
                val currentUser = v2 as User?

                showTrialOwnerMessage.j(
                    company.subscription?.isTrial == true && currentUser?.isOwner == true)
            }
        }
    }

    /**
     * Posts true when the first value is true and the second is false.
     */
    class BoolAndNotComputer(private val v1: Array<Any?>, private val showAddAiClockInReason: L_2<Boolean>) : () -> Unit {
        override operator fun invoke() {
            (v1).let { (v1, v2) ->
                    val company = v1 as Boolean? ?: return@let
                    // Nothing is posted while either value is null.
                    val checkSub = v2 as Boolean? ?: return@let
                    showAddAiClockInReason.j(company && !checkSub)
                }
        }
    }
}
