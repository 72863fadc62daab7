/*
 * Routes its event through whenNetworkState, which picks one of two branches. The first checks the
 * stored user, and the second posts a result flagging that the action needs internet.
 */
package app.viewmodel2

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.onboarding3.EventViewModel
import app.preferences.flow.AppPreferences
import com.solrolio.enums.UserRole
import kotlinx.coroutines.launch

class OwnerGuardViewModel(val appPreferences: AppPreferences) : EventViewModel() {
    override fun notifyEvent() = whenNetworkState(
        {
            val user = appPreferences.user
            // With no stored user this branch does nothing, not even the inherited handling.
            if (user != null) {
                if (user.role == UserRole.OWNER) {
                    // Only an owner triggers the emit on eventFlowC. Because it is launched, the
                    // base handling below runs without waiting for it.
                    viewModelScope.launch { appEventBus.eventFlowC.emit(Unit) }
                }
                super.notifyEvent()
            }
        },
        {
            // Here the base handling runs before the result is posted.
            super.notifyEvent()
            postResult(bundleOf("need.internet.for.action" to true), "need.internet.for.action")
        }
    )
}
