/*
 * Runs a no-argument action picked by kind: 0 sends a CompanyProfileViewModel to the
 * subscription-expired screen when its company is content-blocked and to under-construction
 * otherwise; any other kind disables and locks resend on a PhoneVerificationViewModel.
 */
package app.profile3

import app.account.PhoneVerificationViewModel
import androidx.navigation.ActionOnlyNavDirections
import app.onboarding3.BaseViewModel

class ProfileActionLambda(
	val viewModel: BaseViewModel,
	val kind: Int,
) : Function0<Unit> {
	override fun invoke() {
		// The viewModel's type must match kind, or the cast throws ClassCastException.
		when (kind) {
			0 -> {
				val vm = viewModel as CompanyProfileViewModel
				if (vm.appPreferences.company?.isContentBlock == true) {
					vm.navigateTo(ActionOnlyNavDirections(resId = com.ireland.construction.clock.R.id.subscription_expired))
				} else {
					vm.navigateTo(ActionOnlyNavDirections(resId = com.ireland.construction.clock.R.id.under_construction))
				}
			}
			else -> {
				val vm = viewModel as PhoneVerificationViewModel
				vm.mutableResendEnabled.value = false
				vm.mutableResendLocked.value = true
			}
		}
	}
}
