/*
 * Handles a boolean toggle change for a profile item, and only OVERLAPPING_PROJECTS reacts; true
 * navigates to a fixed destination, while false shows loading and then launches an update
 * coroutine built with false.
 */
package com.solrolio.view.fragment.profile

import androidx.lifecycle.viewModelScope
import com.solrolio.enums.ProfileItemType
import kotlinx.coroutines.launch
import androidx.navigation.ActionOnlyNavDirections
import app.profile3.CompanySettingsViewModel
import app.profile3.UpdateOverlapToggleCoroutine

private class OverlappingProjectsToggleHandler(
    private val viewModel: CompanySettingsViewModel,
) : Function2<Boolean, ProfileItemType, Unit> {
    override fun invoke(p1: Boolean, p2: ProfileItemType) {
        // Any other item type goes to the empty branch and nothing happens.
        when (p2) {
            ProfileItemType.OVERLAPPING_PROJECTS -> {
                if (p1) {
                    viewModel.navigateTo(ActionOnlyNavDirections(2131362088))
                }
                if (!p1) {
                    viewModel.showLoading()
                    // This runs in viewModelScope, so the update is cancelled when the view model
                    // is cleared.
                    viewModel.viewModelScope.launch(block = UpdateOverlapToggleCoroutine(false, viewModel))
                }
            }

            else -> {}
        }
    }
}
