package app.punch.viewmodel

import androidx.lifecycle.viewModelScope
import com.solrolio.entity.punch.Punch
import com.solrolio.entity.user.BaseUser
import com.solrolio.entity.brimeVexModel.BrimeVexModel
import kotlinx.coroutines.launch

// Either starts the punch call for the clicked row, or matches a user against a chip's user id.
class PunchUserFilter(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val id = (p1 as Punch).id
                val viewModel = target as EvsaRiaViewModel
                // Shown before the launch so it covers the whole fetch; loadPunch hides it only on
                // success.
                viewModel.showLoading()
                viewModel.viewModelScope.launch { loadPunch(viewModel, id) }
                Unit
            }
            else -> (p1 as BaseUser).id == (target as BrimeVexModel).userId
        }
    }
}
