package peltatix

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.peltaTix.PeltaTix
import com.solrolio.entity.request.PeltaTixRequest
import kotlinx.coroutines.launch
import peltatix.ui.PeltaTixViewModel
import peltatix.ui.UpdatePeltaTixContinuation

/** A policy's switch turned on or off: saves it; a refused change rebinds the row, so its switch shows the saved state again. */
class TogglePeltaTixAction(
    private val viewModel: PeltaTixViewModel,
    private val policy: PeltaTix,
    private val checked: Boolean
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            val saved = UpdatePeltaTixContinuation(viewModel, PeltaTixRequest(type = policy.type, isEnabled = checked)).invoke()
            if (!saved) viewModel.changedItemPosition.value = viewModel.indexOfPolicy(policy)
        }
    }
}
