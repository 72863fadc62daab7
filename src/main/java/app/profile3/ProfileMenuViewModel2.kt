/*
 * Builds the profile menu for the current user and publishes it through menuItemsLiveData,
 * choosing entries by role and flagging the permissions entry when permissions are unmet. The list
 * is built once at construction, then rebuilt whenever the app event bus emits a punch-in type,
 * through a collector that onStart starts afresh each time. For a logged-in user, onStop refetches
 * the current user, stores it and reschedules time reminders. The click events are single-shot
 * signals, and of these only logoutClickEvent is raised in this class.
 */
package app.profile3

import app.alarm.TimeReminderScheduler
import app.livedata.SingleLiveEvent
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.ui.signalAsync
import app.clockin.ServiceDependencies
import app.sync2.PunchRepository
import app.sync2.UserRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.profile.ProfileMenuItem
import com.solrolio.entity.response.UserProfileResponse
import com.solrolio.enums.PunchInType
import com.solrolio.enums.UserRole
import com.solrolio.enums.profile.ProfileMenuType
import com.solrolio.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

class ProfileMenuViewModel2(
    val appPreferences: AppPreferences,
    val userRepository: UserRepository,
    val profileItemsBuilder: ServiceDependencies,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val punchRepository: PunchRepository
) : BaseViewModel() {

    override fun isNetworkRequired() = false

    /**
     * Holds a read-only copy of the latest built list, replaced on each loadMenuItems call.
     */
    val menuItemsLiveData = MutableLiveData<List<ProfileMenuItem>>()

    val personalInfoClickEvent = SingleLiveEvent<Unit>()
    val clockInSettingsClickEvent = SingleLiveEvent<Unit>()
    val permissionsClickEvent = SingleLiveEvent<Unit>()
    val languagesClickEvent = SingleLiveEvent<Unit>()
    val headerClickEvent = SingleLiveEvent<Unit>()
    val companyInfoClickEvent = SingleLiveEvent<Unit>()
    val workScheduleClickEvent = SingleLiveEvent<Unit>()
    val companyClockInClickEvent = SingleLiveEvent<Unit>()
    val projectSettingsClickEvent = SingleLiveEvent<Unit>()
    val connectedSoftwareClickEvent = SingleLiveEvent<Unit>()
    val manageSubscriptionClickEvent = SingleLiveEvent<Unit>()
    val helpClickEvent = SingleLiveEvent<Unit>()
    val deleteClickEvent = SingleLiveEvent<Unit>()
    val logoutClickEvent = SingleLiveEvent<Unit>()
    val appInfoClickEvent = SingleLiveEvent<Unit>()

    /**
     * This init must stay after menuItemsLiveData's declaration: Kotlin runs property initializers
     * and init blocks in source order, so placing it above would make loadMenuItems write to a
     * property that is still null.
     */
    init {
        loadMenuItems()
    }

    /**
     * Keeps the running punch-type collector so that a later onStart can cancel it before starting
     * another, and repeated onStart calls don't stack collectors.
     */
    private var punchTypeJob: Job? = null

    override fun onStart() {
        // Each call to onStart cancels the previous collector and launches a new one in
        // viewModelScope. The collector ends when the scope is cancelled.
        val punchTypeFlow = appEventBus.punchInFlow.filterIsInstance<PunchInType>()
        punchTypeJob?.cancel()
        punchTypeJob = viewModelScope.launch {
            try {
                // Throwables raised while collecting are caught and printed rather than rethrown
                // into the scope.
                punchTypeFlow.collect(PunchTypeCollector(this@ProfileMenuViewModel2))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onStop() {
        // When no user is logged in, nothing is fetched and the stored user stays as it is.
        if (appPreferences.isUserLogged()) {
            viewModelScope.launch {
                when (val result = userRepository.getCurrentUser()) {
                    is DataSourceResult.Success -> {
                        (result.data as UserProfileResponse?)!!.user.let { user ->
                            appPreferences.setUser(user)
                            // This runs after setUser, so rescheduling happens once the refreshed
                            // user is in preferences.
                            TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)
                        }
                    }

                    is DataSourceResult.Error -> handleError(result.dataSourceError)
                }
            }
        }
    }

    /**
     * The logout entry: opens the logout confirmation (the project check runs on confirming).
     */
    suspend fun checkUserHasProjectsBeforeLogout() {
        logoutClickEvent.signalAsync()
    }

    /**
     * Appends entries in a fixed order under three HEADER dividers and publishes them at the end.
     * Role decides the rest. An owner gets 17 entries, adding work schedule, company clock-in,
     * connected software, subscription and delete company. A manager gets 14, adding work schedule
     * and delete account. Any other role, or no user, gets 13.
     */
    fun loadMenuItems() {
        val menuItems = mutableListOf<ProfileMenuItem>()

        // Section divider
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.HEADER,
                title = R.string.profile_section_me
            )
        )

        // Personal Info
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.PERSONAL_INFO,
                title = R.string.personal_information,
                icon = R.drawable.ic_personal_info
            )
        )

        // Clock In Settings
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.CLOCK_IN_SETTINGS,
                title = R.string.clock_in_settings,
                icon = R.drawable.ic_manage
            )
        )

        // Permissions
        val permissionHelper = profileItemsBuilder.threeWaysPermissionHelper
        // The entry is marked as an error when arePermissionsSatisfied returns false for the
        // user's punchInType; with no user, null is passed to the check.
        val showPermissionDot =
            permissionHelper.arePermissionsSatisfied(permissionHelper.appPreferences.user?.punchInType)
                .not()

        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.PERMISSIONS,
                title = R.string.permissions,
                icon = R.drawable.ic_unlock,
                isError = showPermissionDot
            )
        )

        // Languages
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.LANGUAGES,
                title = R.string.app_language,
                icon = R.drawable.ic_manage_language
            )
        )

        // Section divider
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.HEADER,
                title = R.string.profile_section_company,
            )
        )

        // Company Info
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.COMPANY_INFO,
                title = R.string.company_info,
                icon = R.drawable.ic_info
            )
        )

        // Work Schedule
        if (profileItemsBuilder.appPreferences.user?.role == UserRole.OWNER ||
            profileItemsBuilder.appPreferences.user?.role == UserRole.MANAGER
        ) {
            // A null user matches neither role, so this entry is left out.
            menuItems.add(
                ProfileMenuItem(
                    type = ProfileMenuType.WORK_SCHEDULE,
                    title = R.string.my_work_schedule,
                    icon = R.drawable.ic_work_schedule
                )
            )
        }

        // Company Clock-In Settings
        if (profileItemsBuilder.appPreferences.user?.role == UserRole.OWNER) {
            menuItems.add(
                ProfileMenuItem(
                    type = ProfileMenuType.COMPANY_CLOCK_IN_SETTINGS,
                    title = R.string.company_clock_in_settings,
                    icon = R.drawable.ic_manage
                )
            )
        }

        // Project Settings
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.PROJECT_SETTINGS,
                title = R.string.project_settings,
                icon = R.drawable.ic_modify
            )
        )

        // Connect Software
        if (profileItemsBuilder.appPreferences.user?.role == UserRole.OWNER) {
            menuItems.add(
                ProfileMenuItem(
                    type = ProfileMenuType.CONNECTED_SOFTWARE,
                    title = R.string.connect_software,
                    icon = R.drawable.ic_share
                )
            )
            menuItems.add(
                ProfileMenuItem(
                    type = ProfileMenuType.MANAGE_SUBSCRIPTION,
                    title = R.string.manage_subscription,
                    icon = R.drawable.ic_payment
                )
            )
        }

        // Section divider
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.HEADER,
                title = R.string.others
            )
        )

        // Help
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.HELP,
                title = R.string.help,
                icon = R.drawable.ic_subtitle_fill
            )
        )

        // Delete company or account
        if (profileItemsBuilder.appPreferences.user?.role == UserRole.OWNER) {
            // Owners get delete-company, and every other role or a missing user gets
            // delete-account, so exactly one delete entry is added on every build.
            menuItems.add(
                ProfileMenuItem(
                    type = ProfileMenuType.DELETE_COMPANY,
                    title = R.string.delete_company,
                    icon = R.drawable.ic_group_remove
                )
            )
        } else {
            menuItems.add(
                ProfileMenuItem(
                    type = ProfileMenuType.DELETE_ACCOUNT,
                    title = R.string.delete_account,
                    icon = R.drawable.ic_group_remove
                )
            )
        }

        // Logout
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.LOGOUT,
                title = R.string.logout,
                icon = R.drawable.ic_sign_out
            )
        )

        // App Info
        menuItems.add(
            ProfileMenuItem(
                type = ProfileMenuType.APP_INFO,
                title = 0
            )
        )

        // toList copies the builder into a new list, so the published value is separate from the
        // mutable local. The APP_INFO entry just before this carries title 0, which is never a
        // valid Android resource id, so no title string is attached to it.
        menuItemsLiveData.value = menuItems.toList()
    }

    /**
     * Ignores the emitted value and rebuilds the whole menu, which rereads the user's punchInType
     * from preferences for the permissions flag. It is declared for PunchInType?, but
     * FlowCollector's contravariant type parameter lets it collect the non-null filtered flow.
     */
    private class PunchTypeCollector(private val viewModel: ProfileMenuViewModel2) :
        FlowCollector<PunchInType?> {
        override suspend fun emit(value: PunchInType?) {
            viewModel.loadMenuItems()
        }
    }

}
