/*
 * Holds the crew list screen's observable state and one-shot events. Click handling lives in
 * action objects run through execute, which read appPreferences and companyProgressHelper and fire
 * events such as clockInEvent. On stop it recomputes whether employees can be added and, if so,
 * fires notifyEvent one second later.
 */
package app.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.camera.CompanyInviteChecker
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.ui.signalAsync
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.ActionCrewDialogType
import com.solrolio.enums.UserRole
import com.solrolio.enums.tabs.CrewTab
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CrewListViewModel(
    val appPreferences: AppPreferences,
    val companyProgressHelper: CompanyInviteChecker
) : BaseViewModel() {

    /**
     * Set once in init to a single tab, so the screen shows only the crew list.
     */
    val crewTabs = MutableLiveData<Array<CrewTab>>()
    val selectedTabIndex = MutableLiveData<Int>()
    val crewCount = MutableLiveData<Int>()
    val canAddEmployee = MutableLiveData<Boolean>()
    val employeeIdToEdit = SingleLiveEvent<String>()
    val punchesDialogEvent = SingleLiveEvent<Triple<List<Punch>, Int, List<User>>>()
    val crewDialogEvent = SingleLiveEvent<Triple<Array<User>, ActionCrewDialogType, Crew?>>()
    val editCrewEvent = SingleLiveEvent<Crew>()
    val userEvent = SingleLiveEvent<User>()
    val clockInEvent = SingleLiveEvent<Unit>()
    val contentBlockedEvent = SingleLiveEvent<Unit>()
    val notifyEvent = SingleLiveEvent<Unit>()
    val clockInMethodMissingEvent = SingleLiveEvent<Unit>()

    override fun isNetworkRequired(): Boolean = false

    /** The click itself keeps no state; [ClockInRouteAction], run through [execute], picks the route. */
    fun onPlusButtonClicked() {}

    /**
     * Runs the action at once on the caller's thread, so an action such as ClockInRouteAction
     * reads preferences at click time.
     */
    fun execute(action: () -> Unit) = action()

    init {
        crewTabs.value = arrayOf(CrewTab.CREW_LIST)
    }

    override fun onStop() {
        val user = appPreferences.user
        // A null user gives null roles, which match neither role, so this is false.
        val isManagerOwner = user?.role == UserRole.MANAGER || user?.role == UserRole.OWNER
        // Needs addEmployee to be exactly true, so a null user, permissions or employee object
        // counts as false. For example, an owner whose addEmployee is null gets false here.
        val canAddEmployee = isManagerOwner && appPreferences.user?.permissions?.employee?.addEmployee == true
        this.canAddEmployee.value = canAddEmployee

        if (canAddEmployee) {
            // Launched in viewModelScope, so clearing the view model within the 1000 ms cancels
            // the pending notifyEvent.
            viewModelScope.launch {
                delay(1000)
                notifyEvent.signalAsync()
            }
        }
    }
}
