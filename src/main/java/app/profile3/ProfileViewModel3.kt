/*
 * Keeps the profile screen's list and navigation in step with the current user. loadProfile
 * fetches the user, stores user and company in preferences, rebuilds the sync items from the
 * config switches, reschedules reminders, and then checks each integration flag to open its sync
 * list once. handleProfileItemAction handles taps on those items: it clears the matching flag
 * before navigating, so a later load will not navigate again.
 */
package app.profile3

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.alarm.TimeReminderScheduler
import app.camera.CompanyInviteChecker
import app.di.ActionGlobalCompanyClockInMethodFragment
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel
import app.preferences.flow.AppPreferences
import app.clockin.ServiceDependencies
import app.sync2.SyncRepository
import app.sync2.UserRepository
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.entity.response.UserProfileResponse
import com.solrolio.enums.NavigateTo
import com.solrolio.enums.ProfileItemType
import kotlinx.coroutines.launch

/**
 * Profile screen state. loadProfile reads the two integration "shown" flags, which only the link
 * coroutines set to true; the sync list it opens for one clears it.
 */
class ProfileViewModel3(
    val profileItemsBuilder: ServiceDependencies,
    val appPreferences: AppPreferences,
    val syncRepository: SyncRepository,
    val userRepository: UserRepository,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val companyProgressHelper: CompanyInviteChecker,
) : BaseViewModel() {

    /**
     * Replaced as a whole on each successful load and unset until the first one; with no company
     * it becomes an empty list.
     */
    val profileItems: MutableLiveData<List<ProfileRecyclerItem>> = MutableLiveData()

    /**
     * Reloads only for a logged-in user; otherwise the list keeps its last value.
     */
    override fun onStop() {
        if (appPreferences.isUserLogged()) {
            loadProfile()
        }
    }

    /**
     * Runs in viewModelScope, so it is cancelled with the view model. An error goes to handleError
     * and changes neither preferences nor the list, and a success with null data does nothing.
     */
    fun loadProfile() {
        viewModelScope.launch {
            when (val result = userRepository.getCurrentUser()) {
                is DataSourceResult.Success -> (result.data as UserProfileResponse?)?.apply {
                    // These are stored before the checks below because both checks read
                    // appPreferences.company.
                    appPreferences.user = user
                    appPreferences.company = company
                    // sync items for the integrations enabled in the configs
                    profileItems.value = buildList<ProfileRecyclerItem> {
                        val builderPreferences = profileItemsBuilder.appPreferences
                        val builderCompany = builderPreferences.company
                        // A null configs counts as disabled because of the "== true" checks. When
                        // both switches are on, the QuickBooks item comes first.
                        if (builderCompany != null) {
                            if (builderPreferences.configs?.isQuickBookIntegrationEnabled == true) {
                                add(ProfileRecyclerItem.ProfileQuickBookSyncItem(builderCompany.isQuickBooksConnected()))
                            }
                            if (builderPreferences.configs?.isCompanyCamIntegrationEnabled == true) {
                                add(ProfileRecyclerItem.ProfileCompanyCamSyncItem(ProfileItemType.COMPANY_CAM_SYNC,
                                        builderCompany.isCompanyCamConnected(), 2131755010,
                                        title = 2132017402, subtitle = 2132017401))
                            }
                        }
                    }
                    // Runs on every successful load, whether or not the list changed.
                    TimeReminderScheduler.rescheduleAll(timeReminderAlarmHelper)

                    // navigate after company cam connected
                    if (appPreferences.company?.isCompanyCamConnected() == true &&
                            appPreferences.preferences.getBoolean("is.sync.company.cam.shown", false)) {
                        // Fires only while the company reports the integration connected and its
                        // flag is still true; the flag is cleared, so the list opens once. The two
                        // checks are independent, so one load can navigate twice.
                        appPreferences.preferences.edit { putBoolean("is.sync.company.cam.shown", false) }
                        navigateTo(ActionOnlyNavDirections(2131362079))
                    }
                    // navigate after quick books connected
                    if (appPreferences.company?.isQuickBooksConnected() == true &&
                            appPreferences.preferences.getBoolean("quick.books.sync.shown", false)) {
                        // Same pattern as the CompanyCam check: the flag is cleared first, so only
                        // the first load that sees a connected company navigates.
                        appPreferences.preferences.edit { putBoolean("quick.books.sync.shown", false) }
                        navigateTo(ActionOnlyNavDirections(2131362076))
                    }
                }
                is DataSourceResult.Error -> handleError(result.dataSourceError)
            }
        }
    }

    fun handleProfileItemAction(profileItemType: ProfileItemType) {
        when (profileItemType) {
            ProfileItemType.QUICK_BOOK_SYNC -> {
                // A null company also gives a null clockInMethod. In that case, for an employee
                // who is not invited, the tap opens the clock-in method screen with
                // QUICK_BOOKS_SYNC as the target, and the flag is left unchanged.
                if (appPreferences.company?.clockInMethod == null && !companyProgressHelper.isEmployeeInvited()) {
                    navigateTo(ActionGlobalCompanyClockInMethodFragment(NavigateTo.QUICK_BOOKS_SYNC))
                } else {
                    appPreferences.preferences.edit {
                        putBoolean("quick.books.sync.shown", false)
                    }
                    navigateTo(ActionOnlyNavDirections(2131362078))
                }
            }
            // This path has no clock-in check: it always clears the flag and then navigates.
            ProfileItemType.COMPANY_CAM_SYNC -> {
                appPreferences.preferences.edit {
                    putBoolean("is.sync.company.cam.shown", false)
                }
                navigateTo(ActionOnlyNavDirections(2131362077))
            }
            else -> {
            }
        }
    }

}
