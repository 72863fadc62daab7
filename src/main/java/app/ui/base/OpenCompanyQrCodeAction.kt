/*
 * Picks where the company QR code action navigates on a CompanyProfileViewModel. A content-blocked
 * company gets one fixed action. With no clock-in method and no employee invitation, it goes to
 * clock-in method selection for QR code. Otherwise it gets another fixed action.
 */
package app.ui.base

import kotlin.jvm.internal.Lambda
import androidx.navigation.ActionOnlyNavDirections

internal class OpenCompanyQrCodeAction(
    private val _receiver: Any?,
    private val tag: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val vm = _receiver as app.profile3.CompanyProfileViewModel
        if (vm.appPreferences.getCompany()?.isContentBlock == true) {
            vm.navigateTo(ActionOnlyNavDirections(2131362073))
        } else if (vm.appPreferences.getCompany()?.clockInMethod == null && !vm.companyProgressHelper.isEmployeeInvited()) {
            vm.navigateTo(app.di.ActionGlobalCompanyClockInMethodFragment(com.solrolio.enums.NavigateTo.QR_CODE))
        } else {
            vm.navigateTo(ActionOnlyNavDirections(2131362063))
        }
    }
}
