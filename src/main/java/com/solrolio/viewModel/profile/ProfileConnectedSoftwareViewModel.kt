/*
 * Loads the user profile through HeadOfficeRepository on each resume while logged in, and stores
 * the returned user and company in appPreferences. It then posts rows for the connected-software
 * screen: a header, plus QuickBooks and CompanyCam rows only when their config flags are enabled.
 * After a successful load it reschedules time reminders. It also opens the synced-successfully
 * dialog if the company is connected to CompanyCam and a stored flag shows the dialog has not been
 * opened before. Load errors go to handleError.
 */
package com.solrolio.viewModel.profile

import app.alarm.TimeReminderScheduler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.onboarding3.BaseViewModel
import app.clockin.ServiceDependencies
import com.solrolio.R
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.recyclerView.profile.ProfileRecyclerItem
import com.solrolio.enums.profile.ProfileMenuType
import com.solrolio.entity.profile.ProfileMenuItem
import kotlinx.coroutines.launch
import navigation.ActionIdDirections
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import repository.SoftwareRepository

class ProfileConnectedSoftwareViewModel(
    private val companyState: ServiceDependencies,
    private val appPreferences: AppPreferences,
    private val softwareRepository: SoftwareRepository,
    private val userProfileRepository: HeadOfficeRepository,
    private val timeReminderAlarmHelper: TimeReminderScheduler
) : BaseViewModel() {

    val recyclerItems = MutableLiveData<List<ProfileRecyclerItem>>()

    fun loadUserProfileData() {
        viewModelScope.launch {
            when (val result = userProfileRepository.loadUserProfile()) {
                is DataSourceResult.Success -> {

                    // A success with null data stores nothing, posts no rows and shows no dialog.
                    result.data?.apply {
                        val user = this.user
                        appPreferences.user = user
                        appPreferences.company = this.company

                        val items = buildList<ProfileRecyclerItem> {

                            add(
                                ProfileRecyclerItem.ProfileScreenInfoHeaderItem(
                                    item = ProfileMenuItem(
                                        viewType = ProfileMenuType.CONNECTED_SOFTWARE,
                                        titleRes = R.string.profile_account_connected_software,
                                        iconRes = R.drawable.ic_profile_connected_software
                                    )
                                )
                            )

                            // Integration rows read companyState.company, not the company just
                            // stored in appPreferences; with no company there, only the header row
                            // is posted.
                            companyState.company?.let { company ->

                                companyState.appPreferences.run {

                                    if (configs?.isQuickBookIntegrationEnabled == true) {
                                        add(ProfileRecyclerItem.ProfileQuickBookSyncItem(company.isQuickBooksConnected))
                                    }
                                    if (configs?.isCompanyCamIntegrationEnabled == true) {
                                        add(ProfileRecyclerItem.ProfileCompanyCamSyncItem(company.isCompanyCamConnected))
                                    }
                                }
                            }
                        }

                        // postValue is used because this runs inside a coroutine.
                        recyclerItems.postValue(items)

                        // Reminders are rescheduled only after the fresh user and company have
                        // been stored.
                        timeReminderAlarmHelper.reschedule()

                        // if company is synced with company cam, show synced dialog
                        if (
                            appPreferences.company?.isCompanyCamConnected == true &&
                            appPreferences.sharedPreferences.getBoolean("is.sync.company.cam.shown", false).not()
                        ) {
                            // The flag is saved before navigating, so a later load does not open
                            // the dialog again.
                            appPreferences.sharedPreferences.edit().putBoolean("is.sync.company.cam.shown", true).apply()

                            navigate(
                                ActionIdDirections(R.id.action_profileConnectedSoftwareFragment_to_syncedSuccessfullyDialog)
                            )
                        }
                    }
                }

                is DataSourceResult.Error -> {
                    handleError(result.dataSourceError)
                }
            }
        }
    }

    override fun onResume() {
        // Each resume while logged in reloads the profile and rebuilds the rows; when logged out,
        // nothing is loaded.
        if (appPreferences.isLoggedIn) loadUserProfileData()
    }
}
