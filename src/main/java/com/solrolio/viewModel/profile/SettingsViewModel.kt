/*
 * Builds the settings screen's menu list and avatar state for the logged-in user and exposes them
 * as LiveData for the screen to observe. On construction, if appPreferences returns a current
 * user, the menu is built and the avatar pair is set from that user's photo URL and a drawable
 * generated from their name; with no user, both stay unset. subscribeToEvents keeps the avatar in
 * step with profile photo updates from the event hub, and refreshProfile asks the repository to
 * refetch the profile. onCleared detaches the media provider callbacks. Which menu entries appear
 * depends on whether the user returned by profileMenuBuilder has the OWNER role, which is a
 * different source from the appPreferences user used for the avatar.
 */
package com.solrolio.viewModel.profile

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solrolio.R
import com.solrolio.enums.UserRole
import com.solrolio.enums.profile.ProfileMenuType
import com.solrolio.entity.profile.ProfileMenuItem
import media.AvatarGenerator
import media.MediaProvider
import storage.LocalStorage
import app.clockin.ServiceDependencies
import app.alarm.TimeReminderScheduler
import analytics.AnalyticsTracker
import app.preferences.flow.AppPreferences
import repository.HeadOfficeRepository
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class SettingsViewModel(
    val appPreferences: AppPreferences,
    val userRepository: HeadOfficeRepository,
    val avatarGenerator: AvatarGenerator,
    val mediaProvider: MediaProvider,
    val localStorage: LocalStorage,
    val profileMenuBuilder: ServiceDependencies,
    val timeReminderAlarmHelper: TimeReminderScheduler,
    val resources: Resources,
    analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    // region Public Properties
    val menuItems = MutableLiveData<List<ProfileMenuItem>>()
    /**
     * Holds the photo URL paired with a generated fallback drawable; it stays null until a
     * logged-in user is found in init or a photo update arrives.
     */
    val avatarState = MutableLiveData<Pair<String, Drawable?>?>()
    /**
     * One-shot Unit signals, one per menu destination, that the screen observes; none of them is
     * fired in this class.
     */
    val logoutEvent = SingleLiveEvent<Unit>()
    val personalInfoEvent = SingleLiveEvent<Unit>()
    val manageSubscriptionEvent = SingleLiveEvent<Unit>()
    val permissionsEvent = SingleLiveEvent<Unit>()
    val companyInfoEvent = SingleLiveEvent<Unit>()
    val customerSupportEvent = SingleLiveEvent<Unit>()
    val workScheduleEvent = SingleLiveEvent<Unit>()
    val projectSettingsEvent = SingleLiveEvent<Unit>()
    val deleteCompanyEvent = SingleLiveEvent<Unit>()
    val connectedSoftwareEvent = SingleLiveEvent<Unit>()
    val languagesEvent = SingleLiveEvent<Unit>()
    val appInfoEvent = SingleLiveEvent<Unit>()
    val deleteAccountEvent = SingleLiveEvent<Unit>()
    val clockInSettingsEvent = SingleLiveEvent<Unit>()
    val menuActionEvent = SingleLiveEvent<Unit>()
    // endregion

    // region Overrides
    override fun shouldShowProgress(): Boolean = false

    /**
     * This uses setValue rather than postValue, so the model must be constructed on the main
     * thread.
     */
    init {
        val user = appPreferences.getCurrentLoggedInUser()

        // Without a logged-in user, the menu is never built, so menuItems stays empty until
        // buildMenu is called again.
        user?.let {
            buildMenu()
            avatarState.value = Pair(
                first = it.photoURL,
                second = avatarGenerator.createAvatar(initialsOrText = it.name)
            )
        }


    }

    public override fun subscribeToEvents() {
        // appEventHub comes from BaseViewModel; each event's first element is taken as the new
        // photo URL.
        val photoUpdates = appEventHub.profilePhotoUpdates
        viewModelScope.launch {
            try {
                // collect suspends for as long as the flow emits, so the coroutine lives until
                // viewModelScope is cancelled in onCleared.
                photoUpdates.collect { event ->
                    val user = appPreferences.getCurrentLoggedInUser()
                    user?.let {
                        avatarState.value = Pair(
                            first = event.first,
                            second = avatarGenerator.createAvatar(initialsOrText = it.name)
                        )
                    }
                }
            } catch (e: Throwable) {
                // Any failure in the stream, including cancellation, is printed and ends
                // collection without crashing the app.
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Nulling all four callbacks means nothing registered on the media provider can be invoked
        // after this model is destroyed.
        mediaProvider.captureCallback = null
        mediaProvider.galleryCallback = null
        mediaProvider.fileCallback = null
        mediaProvider.errorCallback = null
    }

    override fun refreshProfile() {
        // When nobody is logged in, nothing is fetched.
        if (appPreferences.isLoggedIn()) {
            viewModelScope.launch {
                // The fetch runs in viewModelScope, so it is cancelled if the model is cleared
                // first.
                userRepository.fetchUserProfile()
            }
        }
    }
    // endregion

    // region Menu
    fun buildMenu() {
        // Entries fall into three sections, each opened by a HEADER item. A non-owner gets 13
        // items and an owner gets 16 (plus work schedule, connected software and subscription).
        val list = mutableListOf<ProfileMenuItem>()
        list.add(
            ProfileMenuItem(
                ProfileMenuType.HEADER,
                titleRes = R.string.profile_user_settings_title
            )
        )
        list.add(
            ProfileMenuItem(
                ProfileMenuType.PERSONAL_INFO,
                titleRes = R.string.profile_account_personal_info,
                drawableRes = R.drawable.ic_profile_personal_info
            )
        )
        list.add(
            ProfileMenuItem(
                ProfileMenuType.CLOCK_IN_SETTINGS,
                titleRes = R.string.profile_account_clock_in_settings,
                drawableRes = R.drawable.ic_profile_clock_in_settings
            )
        )
        list.add(
            ProfileMenuItem(
                ProfileMenuType.PERMISSIONS,
                titleRes = R.string.profile_account_permissions_title,
                drawableRes = R.drawable.ic_profile_permissions,
                showNotification = !profileMenuBuilder.permissionChecker.isGranted()
            )
        )
        list.add(
            ProfileMenuItem(
                ProfileMenuType.LANGUAGES,
                titleRes = R.string.languages,
                drawableRes = R.drawable.ic_language
            )
        )
        list.add(
            ProfileMenuItem(
                ProfileMenuType.HEADER,
                titleRes = R.string.profile_company_settings_title
            )
        )
        list.add(
            ProfileMenuItem(
                ProfileMenuType.COMPANY_INFO,
                titleRes = R.string.profile_account_company_info,
                drawableRes = R.drawable.ic_profile_company_info
            )
        )
        // Each role check calls getCurrentUser again. A null user or any role other than OWNER is
        // treated as a non-owner.
        if (profileMenuBuilder.getCurrentUser()?.role == UserRole.OWNER) {
            list.add(
                ProfileMenuItem(
                    ProfileMenuType.WORK_SCHEDULE,
                    titleRes = R.string.profile_account_work_schedule_title,
                    drawableRes = R.drawable.ic_profile_schedule_settings
                )
            )
        }
        list.add(
            ProfileMenuItem(
                ProfileMenuType.PROJECT_SETTINGS,
                titleRes = R.string.profile_account_project_settings__title,
                drawableRes = R.drawable.ic_profile_project_settings
            )
        )

        if (profileMenuBuilder.getCurrentUser()?.role == UserRole.OWNER) {
            list.add(
                ProfileMenuItem(
                    ProfileMenuType.CONNECTED_SOFTWARE,
                    titleRes = R.string.profile_account_connected_software,
                    drawableRes = R.drawable.ic_profile_connected_software
                )
            )
            list.add(
                ProfileMenuItem(
                    ProfileMenuType.MANAGE_SUBSCRIPTION,
                    titleRes = R.string.profile_manage_subscription,
                    drawableRes = R.drawable.ic_profile_manage_subscription
                )
            )
        }
        list.add(
            ProfileMenuItem(
                ProfileMenuType.HEADER,
                titleRes = R.string.profile_account_general
            )
        )
        list.add(
            ProfileMenuItem(
                ProfileMenuType.CUSTOMER_SUPPORT,
                titleRes = R.string.profile_customer_support,
                drawableRes = R.drawable.ic_profile_customer_support
            )
        )
        // Exactly one delete entry is added: company deletion for owners, account deletion for
        // everyone else.
        if (profileMenuBuilder.getCurrentUser()?.role == UserRole.OWNER) {
            list.add(
                ProfileMenuItem(
                    ProfileMenuType.DELETE_COMPANY,
                    titleRes = R.string.profile_account_delete_company,
                    drawableRes = R.drawable.ic_profile_delete_company
                )
            )
        } else {
            list.add(
                ProfileMenuItem(
                    ProfileMenuType.DELETE_ACCOUNT,
                    titleRes = R.string.profile_account_delete_account,
                    drawableRes = R.drawable.ic_profile_delete_company
                )
            )
        }
        list.add(
            ProfileMenuItem(
                ProfileMenuType.LOGOUT,
                titleRes = R.string.profile_logout,
                drawableRes = R.drawable.ic_profile_logout
            )
        )
        // This last row has no title resource.
        list.add(
            ProfileMenuItem(
                ProfileMenuType.APP_INFO,
                titleRes = 0
            )
        )
        // A copy of the list is published, so the mutable builder list is never exposed; setValue
        // requires the main thread.
        menuItems.value = list.toList()
    }
    // endregion
}
