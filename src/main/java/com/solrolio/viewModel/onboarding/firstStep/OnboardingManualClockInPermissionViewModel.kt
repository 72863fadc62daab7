package com.solrolio.viewModel.onboarding.firstStep

import androidx.lifecycle.z_2

import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.enums.project.ProjectPermissionType

import livedata.SingleLiveEvent

import repository.PermissionRepository

import app.onboarding3.BaseViewModel

class OnboardingManualClockInPermissionViewModel(
    private val permissionRepository: PermissionRepository
) : BaseViewModel() {


    val permissionItems = z_2<List<ProjectPermissionListItem>>()

    val goToSettingsEvent = SingleLiveEvent<Unit>()

    private var permissionList: List<ProjectPermissionListItem> = listOf()

    override fun onStart() {
        // Only simple location permissions, the same set the container checks for the manual
        // permission slide.
        permissionList = permissionRepository.getPermissionItemsByType(ProjectPermissionType.SIMPLE_LOCATION_PERMISSIONS)
        permissionItems.k(permissionList.toMutableList())
    }
}
