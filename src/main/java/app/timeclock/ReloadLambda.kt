/*
 * Launches ReloadDataSuspend in the view model's scope for any Boolean result, true or false.
 */
package app.timeclock

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReloadLambda(@JvmField val viewModel: ClockInOutViewModel) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        p0 as Boolean
        viewModel.viewModelScope.launch(
            block = ReloadDataSuspend(viewModel)
        )
    }
}
