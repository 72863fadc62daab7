/*
 * Handles a retry tap: kind 0 hides loading on an EmployeeViewModel. Any other kind disables
 * resend on a ResendCodeViewModel and marks its timer as running.
 */
package app.profile2

import app.onboarding3.BaseViewModel
import app.slide.ResendCodeViewModel

class RetryLambda(private val target: BaseViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            (0) -> (target as EmployeeViewModel).hideLoading()
            else -> (target as ResendCodeViewModel).let {
                it.canResend.value = false
                it.timerRunning.value = true
            }
        }
    }

}
