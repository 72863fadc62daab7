/*
 * Decides whether the stored company's subscription has lapsed. It navigates by a fixed action id
 * only when it has lapsed and the stored user's role is OWNER.
 */
package app.home

import androidx.navigation.ActionOnlyNavDirections

import com.solrolio.enums.UserRole

import java.util.Calendar

suspend fun subscriptionCheckCoroutine(viewModel: DashboardViewModel) {
    var expired = false
    // A missing company or subscription leaves expired false. An empty currentPeriodEnd, an end
    // instant before now, or a canceled, unpaid or incomplete-expired status sets it to true.
    viewModel.appPreferences.company?.subscription?.let {
        if (it.currentPeriodEnd.isEmpty()) expired = true
        else {
            val current = Calendar.getInstance()
            val endDate = viewModel.dateTimeUtils.parseIsoInstant(it.currentPeriodEnd)
            if (endDate.time < current.timeInMillis || it.status.isCanceledOrUnpaidOrIncompleteExpired()) expired =
                true
        }
    }

    if (viewModel.appPreferences.user?.role == UserRole.OWNER && expired) viewModel.navigateTo(
        ActionOnlyNavDirections(2131361970)
    )
}
