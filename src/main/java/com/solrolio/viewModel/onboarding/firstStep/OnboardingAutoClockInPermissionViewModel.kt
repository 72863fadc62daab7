/*
 * Loads the full permission item list from the provider each time onStart runs and publishes it
 * through permissionItems for the automatic clock-in slide.
 */
package com.solrolio.viewModel.onboarding.firstStep

import androidx.lifecycle.MutableLiveData

import com.solrolio.entity.permission.ProjectPermissionListItem

import app.livedata.SingleLiveEvent

import app.media.capture.PermissionListItemProvider

import app.onboarding3.BaseViewModel

class OnboardingAutoClockInPermissionViewModel(private val permissionRepository: PermissionListItemProvider) : BaseViewModel() {


    val permissionItems = MutableLiveData<List<ProjectPermissionListItem>>()

    val goToSettingsEvent = SingleLiveEvent<Unit>()

    val requestPermissionEvent = SingleLiveEvent<Unit>()

    val skipEvent = SingleLiveEvent<Unit>()

    val doneEvent = SingleLiveEvent<Unit>()

    private var permissionList: List<ProjectPermissionListItem> = listOf()

    override fun onStart() {
        // Read again on every start, so each start republishes what the provider reports then;
        // permissionItems gets a new list from toMutableList, not the stored one.
        permissionList = permissionRepository.getPermissionItems()
        permissionItems.setValue(permissionList.toMutableList())
    }
}
