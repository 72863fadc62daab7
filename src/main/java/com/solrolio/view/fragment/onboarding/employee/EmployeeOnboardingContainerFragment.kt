/*
 * Connects the employee onboarding flow to its BackgroundTaskManager view model and sends the user
 * toward home once the inherited flow callback reports completion.
 */
package com.solrolio.view.fragment.onboarding.employee

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import navigation.OnboardingToHomeAction
import employeeonboarding.BackgroundTaskManager
import androidx.navigation.fragment.findNavController
import app.ui.navigateIfNotCurrent

@AndroidEntryPoint
class EmployeeOnboardingContainerFragment : Hilt_EmployeeOnboardingContainerFragment() {
    /**
     * viewModels() ties this instance to the fragment, so it survives configuration changes.
     */
    override val viewModel: BackgroundTaskManager by viewModels()
    override fun onFlowFinished() {
        findNavController().navigateIfNotCurrent(OnboardingToHomeAction(false))
    }
}
