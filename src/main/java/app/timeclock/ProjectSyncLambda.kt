/*
 * Serves two callers, chosen by variant. Variant 0 launches CompanyPunchSyncSuspend for the view
 * model's company and returns Unit. Any other value returns the Gson held by a DependencyHolder
 * target.
 */
package app.timeclock

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sdk.feature.DependencyHolder
import com.google.gson.Gson

internal class ProjectSyncLambda(@JvmField val target: Any, @JvmField val variant: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (variant) {
            0 -> {
                val clockInOutViewModel = target as ClockInOutViewModel
                val company = clockInOutViewModel.company
                // Without a company, no sync starts and Unit is still returned.
                if (company != null) {
                    clockInOutViewModel.viewModelScope.launch(
                        block = CompanyPunchSyncSuspend(company, clockInOutViewModel)
                    )
                }
                return Unit
            }
            else -> return (target as DependencyHolder).gson.value as Gson
        }
    }
}
