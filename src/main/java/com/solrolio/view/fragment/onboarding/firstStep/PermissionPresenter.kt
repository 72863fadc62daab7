package com.solrolio.view.fragment.onboarding.firstStep

import app.ui.signalAsync
import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.viewModel.onboarding.firstStep.OnboardingManualClockInPermissionViewModel

/**
 * A tapped permission row that is not granted yet asks for it; granted rows do nothing.
 */
internal class PermissionPresenter(
    private val viewModel: OnboardingManualClockInPermissionViewModel
) : (ProjectPermissionListItem) -> Unit {
    override fun invoke(item: ProjectPermissionListItem) {
        if (item.isGranted.not()) {
            viewModel.goToSettingsEvent.signalAsync()
        }
    }
}
