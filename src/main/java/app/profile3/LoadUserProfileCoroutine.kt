/*
 * Fetches the current user profile in the view model's scope, stores its user and company in app
 * preferences, rebuilds the menu and reschedules all time reminders, while errors go to the view
 * model's handler.
 */
package app.profile3

import androidx.lifecycle.viewModelScope
import app.alarm.TimeReminderScheduler
import com.solrolio.datasource.core.DataSourceResult
import kotlinx.coroutines.launch

class LoadUserProfileCoroutine(private val fragment: ProfileMenuViewModel2) {

    operator fun invoke() = fragment.viewModelScope.launch(QuietCoroutineExceptionHandler) {
        val result = fragment.userRepository.getCurrentUser()

        when (result) {
            is DataSourceResult.Success -> {
                // A Success with null data changes nothing.
                result.data?.let { profile ->
                    fragment.appPreferences.user = profile.user
                    fragment.appPreferences.company = profile.company
                    fragment.loadMenuItems()
                    TimeReminderScheduler.rescheduleAll(fragment.timeReminderAlarmHelper)
                }
            }
            is DataSourceResult.Error -> fragment.handleError(result.dataSourceError)
        }
    }
}
