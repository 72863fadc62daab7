/*
 * One callback type whose kind chooses the behaviour. Kind 0 deletes the given punch through a
 * WorkLogViewModel target. Any other kind expects Unit and asks the fragment target's view model
 * to retry.
 */
package app.worklog

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.punch.Punch
import com.solrolio.view.fragment.base.BaseFragment
import kotlinx.coroutines.launch

class PunchOrNavigationCallback(
    private val kind: Int,
    private val target: Any
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                val punch = p1 as Punch
                val vm = target as WorkLogViewModel
                // Loading is shown before the coroutine is launched, so it appears at once.
                vm.showLoading()
                vm.viewModelScope.launch {
                    DeletePunch(vm, punch)()
                }
            }
            else -> {
                p1 as Unit
                (target as BaseFragment<*>)
                    .viewModel
                    .onRetryClicked()
            }
        }
    }
}
