package com.solrolio.viewModel.onboarding.firstStep

import androidx.lifecycle.z_2

import com.solrolio.entity.permission.ProjectPermissionListItem

import livedata.SingleLiveEvent

import repository.PermissionRepository

import app.onboarding3.BaseViewModel

class OnboardingAutoClockInPermissionViewModel(private val permissionRepository: PermissionRepository) : BaseViewModel() {


    val permissionItems = z_2<List<ProjectPermissionListItem>>()

    val goToSettingsEvent = SingleLiveEvent<Unit>()

    val requestPermissionEvent = SingleLiveEvent<Unit>()

    val skipEvent = SingleLiveEvent<Unit>()

    val doneEvent = SingleLiveEvent<Unit>()

    private var permissionList: List<ProjectPermissionListItem> = listOf()

    /**
     * Reloaded on every start, so permissions granted while away from the screen show up on
     * return.
     */
    override fun onStart() {
        permissionList = permissionRepository.getPermissionItems()
        // A new list is published each time.
        permissionItems.k(permissionList.toMutableList())
    }
}
