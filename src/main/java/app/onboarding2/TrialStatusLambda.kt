/*
 * Runs the email and phone checks on CreateCompanyViewModel depending on two flags. When a check
 * is skipped, it writes the resulting error and completion state directly. The worker is enqueued
 * only when both availability flags are true once both branches have run.
 */
package app.onboarding2

import com.solrolio.viewModel.auth.createCompany.CreateCompanyViewModel

class TrialStatusLambda(
    private val trialActive: Boolean,
    private val viewModel: CreateCompanyViewModel,
    private val vegasFlow: Boolean
) {

    suspend operator fun invoke() {
        if (trialActive) {
            viewModel.checkEmailAddress()
        } else {
            viewModel.errorMessageId.value = 2132017429
            viewModel.emailCheckCompleted.value = true
            viewModel.emailErrorShown.value = true
        }

        if (vegasFlow) viewModel.checkPhoneNumber()
        else {
            viewModel.mutableCount.value = 2132017438
            viewModel.mutableSuccess.value = true
            viewModel.mutableLoading.value = true
        }
        // Evaluated after both branches, so it sees whatever availability the checks, or earlier
        // state, left behind.
        if (viewModel.isEmailAvailable && viewModel.isPhoneAvailable) {
            viewModel.enqueueWorker()
        }
    }
}
