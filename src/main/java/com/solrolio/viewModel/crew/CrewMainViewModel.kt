/*
 * Tracks the crew screen's state: the tab list, which here holds only the crew list tab, and
 * whether the current user may manage the crew. Screens observe read-only LiveData getters backed
 * by private mutable fields. Each time refreshPageState runs, it re-reads the current user from
 * preferences and publishes the manage flag. It launches a permission refresh job only when that
 * flag is true.
 */
package com.solrolio.viewModel.crew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrolio.entity.crew.Crew
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.User
import com.solrolio.enums.ActionCrewDialogType
import com.solrolio.enums.UserRole
import com.solrolio.enums.tabs.CrewTab
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences
import tasks.PermissionRefreshJob
import kotlinx.coroutines.launch

/**
 * ViewModel for crew management.
 */
class CrewMainViewModel(
    private val appPreferences: AppPreferences,
) : BaseViewModel() {

    /**
     * Has no initializer, so the init block must assign it before construction ends.
     */
    private var selectedTab: CrewTab

    private val tabs: MutableLiveData<Array<CrewTab>> = MutableLiveData()
    fun getTabs(): LiveData<Array<CrewTab>> = tabs

    private val pendingCount: MutableLiveData<Int> = MutableLiveData()
    fun getPendingCount(): LiveData<Int> = pendingCount

    private val activeCount: MutableLiveData<Int> = MutableLiveData()
    fun getActiveCount(): LiveData<Int> = activeCount

    private val totalCount: MutableLiveData<Int> = MutableLiveData()
    fun getTotalCount(): LiveData<Int> = totalCount

    private val canManageCrew: MutableLiveData<Boolean> = MutableLiveData()
    fun getCanManageCrew(): LiveData<Boolean> = canManageCrew

    private val toastMessage: SingleLiveEvent<String> = SingleLiveEvent()
    fun getToastMessage(): LiveData<String> = toastMessage

    @Suppress("DEPRECATION")
    private val punchDetails: SingleLiveEvent<Triple<List<Punch>, Int, List<User>>?> =
        SingleLiveEvent()
    fun getPunchDetails(): LiveData<Triple<List<Punch>, Int, List<User>>?> = punchDetails

    @Suppress("DEPRECATION")
    private val crewDialogRequest: SingleLiveEvent<Triple<Array<User>, ActionCrewDialogType, Crew>?> = SingleLiveEvent()
    fun getCrewDialogRequest(): LiveData<Triple<Array<User>, ActionCrewDialogType, Crew>?> = crewDialogRequest

    @Suppress("DEPRECATION")
    private val crewSelected: SingleLiveEvent<Crew?> = SingleLiveEvent()
    fun getCrewSelected(): LiveData<Crew?> = crewSelected

    @Suppress("DEPRECATION")
    private val userSelected: SingleLiveEvent<User?> = SingleLiveEvent()
    fun getUserSelected(): LiveData<User?> = userSelected

    @Suppress("DEPRECATION")
    private val addEmployeeEvent: SingleLiveEvent<Unit?> = SingleLiveEvent()
    fun getAddEmployeeEvent(): LiveData<Unit?> = addEmployeeEvent

    @Suppress("DEPRECATION")
    private val refreshEvent: SingleLiveEvent<Unit?> = SingleLiveEvent()
    fun getRefreshEvent(): LiveData<Unit?> = refreshEvent

    @Suppress("DEPRECATION")
    private val closeEvent: SingleLiveEvent<Unit?> = SingleLiveEvent()
    fun getCloseEvent(): LiveData<Unit?> = closeEvent

    init {
        val initialTabs = arrayOf(CrewTab.CREW_LIST)
        // Selects the first tab, which is the only one in the array.
        selectedTab = initialTabs[0]
        tabs.value = initialTabs
    }

    override fun showsBottomNav(): Boolean = false

    override fun refreshPageState() {
        val role = appPreferences.getCurrentUser()?.role
        // Requires both an owner or manager role and addEmployee equal to true. A missing user,
        // permissions object or flag yields false, so a manager whose addEmployee is null cannot
        // manage the crew.
        val canManage = (role == UserRole.OWNER || role == UserRole.MANAGER) && appPreferences.getCurrentUser()?.permissions?.employee?.addEmployee == true
        canManageCrew.value = canManage
        if (canManage) {
            // PermissionRefreshJob is passed as the coroutine body itself and runs in
            // viewModelScope, so it is cancelled along with the view model. Every call that finds
            // managing allowed launches a new job.
            viewModelScope.launch(block = PermissionRefreshJob(this, null))
        }
    }
}
