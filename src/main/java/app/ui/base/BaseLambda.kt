package app.ui.base

import kotlin.jvm.internal.Lambda
import androidx.navigation.ActionOnlyNavDirections

internal class BaseLambda(
    private val _receiver: Any?,
    private val tag: Int
) : Lambda<Any>(0), Function0<Any> {
    /**
     * The receiver must be a CompanyProfileViewModel or the cast throws. A content block takes
     * priority over a missing clock-in method.
     */
    override fun invoke(): Any {
        val vm = _receiver as app.profile3.CompanyProfileViewModel
        if (vm.appPreferences.b()?.isContentBlock == true) {
            vm.navigateTo(ActionOnlyNavDirections(2131362073))
        } else if (vm.appPreferences.b()?.clockInMethod == null && !vm.companyProgressHelper.a()) {
            vm.navigateTo(app.di.ActionGlobalCompanyClockInMethodFragment(com.solrolio.enums.NavigateTo.QR_CODE))
        } else {
            vm.navigateTo(ActionOnlyNavDirections(2131362063))
        }
        return kotlin.Unit
    }
}
