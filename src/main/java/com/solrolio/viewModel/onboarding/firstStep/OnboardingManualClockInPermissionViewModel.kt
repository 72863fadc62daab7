/*
 * Works like the automatic slide's view model, but asks the provider only for
 * SIMPLE_LOCATION_PERMISSIONS items, the same type the container's isPageValid checks on the
 * manual slide.
 */
package com.solrolio.viewModel.onboarding.firstStep

import androidx.lifecycle.MutableLiveData

import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.enums.project.ProjectPermissionType

import app.livedata.SingleLiveEvent

import app.media.capture.PermissionListItemProvider

import app.onboarding3.BaseViewModel

class OnboardingManualClockInPermissionViewModel(
    private val permissionRepository: PermissionListItemProvider
) : BaseViewModel() {


    val permissionItems = MutableLiveData<List<ProjectPermissionListItem>>()

    val goToSettingsEvent = SingleLiveEvent<Unit>()

    private var permissionList: List<ProjectPermissionListItem> = listOf()

    override fun onStart() {
        // Refreshed on each onStart; permissionItems receives a fresh list copy.
        permissionList = permissionRepository.getPermissionItemsByType(ProjectPermissionType.SIMPLE_LOCATION_PERMISSIONS)
        permissionItems.setValue(permissionList.toMutableList())
    }
}
