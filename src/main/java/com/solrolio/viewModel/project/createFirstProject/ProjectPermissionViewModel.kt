/*
 * Loads the permission list items from the provider and keeps them as the current snapshot. It
 * then publishes that list together with two opposite flags that say whether every item is
 * granted.
 */
package com.solrolio.viewModel.project.createFirstProject

import androidx.lifecycle.MutableLiveData
import com.solrolio.entity.permission.ProjectPermissionListItem
import app.media.capture.PermissionListItemProvider
import analytics.AnalyticsTracker
import app.onboarding3.BaseViewModel
import app.livedata.SingleLiveEvent
import app.preferences.flow.AppPreferences

class ProjectPermissionViewModel(
    private val appPreferences: AppPreferences,
    private val permissionRepository: PermissionListItemProvider,
    private val permissionChecker: AnalyticsTracker,
) : BaseViewModel() {
    val permissionItems = MutableLiveData<List<ProjectPermissionListItem>>()
    val hasMissingPermissions = MutableLiveData<Boolean>()
    val allPermissionsGranted = MutableLiveData<Boolean>()
    val permissionRequestEvent = SingleLiveEvent<Unit>()
    val settingsEvent = SingleLiveEvent<Unit>()
    val batteryEvent = SingleLiveEvent<Unit>()

    private var currentPermissions: List<ProjectPermissionListItem> = emptyList()

    override fun loadPermissions() {
        currentPermissions = permissionRepository.getPermissionItems()

        // A copy is published, so observers do not hold the same list object that
        // currentPermissions keeps.
        permissionItems.value = currentPermissions.toList()

        // The flag is true when no item reports isGranted() as false, so an empty list counts as
        // all granted. For example, three items with one denied give allGranted false and
        // hasMissingPermissions true.
        val allGranted = currentPermissions.firstOrNull { !it.isGranted() } == null
        hasMissingPermissions.value = !allGranted
        allPermissionsGranted.value = allGranted
    }

}
