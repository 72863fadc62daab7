/*
 * Starts punch-notification loading on the view model's coroutine scope.
 */
package app.notifications

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadPunchNotificationAction(
    private val viewModel: NotificationsViewModel,
    private val targetUserId: String,
    private val punchId: String,
) : () -> Unit {

    override fun invoke() {
        val user = viewModel.appPreferences.user
        viewModel.viewModelScope.launch {
            // The launched coroutine's own scope is passed, so the loader's async fetches run as
            // its children.
            PunchNotificationLoader(viewModel, targetUserId, user, punchId).load(this)
        }
    }
}
