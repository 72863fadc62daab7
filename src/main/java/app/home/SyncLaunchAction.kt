/*
 * When invoked, launches syncTriggerCoroutine in viewModelScope and returns without waiting for
 * it.
 */
package app.home

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class SyncLaunchAction(
    private val viewModel: DashboardViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            syncTriggerCoroutine(viewModel)
        }
    }
}
