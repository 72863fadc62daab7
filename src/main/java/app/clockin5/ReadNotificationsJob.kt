/*
 * Sends the strings in chunks through the notifications repository one after another, logging each
 * result, and after all chunks replaces the view model's clockInJob with a fresh launch.
 */
package app.clockin5

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.sync2.MarkNotificationsReadAction
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.notification.ReadNotificationsRequest
import kotlinx.coroutines.launch

// Marks the notifications as read in parts of 25, then restarts notification loading.
internal suspend fun readNotificationsJob(notificationList: ArrayList<String>, viewModel: ClockInMainViewModel) {
    var count = 1

    // chunked(25) keeps order and leaves the last chunk smaller, so 60 entries give parts of 25,
    // 25 and 10, and an empty list sends no request.
    notificationList.chunked(25).forEach {
        val entity = ReadNotificationsRequest(it)
        viewModel.notificationsRepository.apiCall(MarkNotificationsReadAction(viewModel.notificationsRepository, entity)).let { result->
            when (result) {
                is DataSourceResult.Success -> Log.d("ReadNotificationJob", "Read notifications part #$count successful")
                is DataSourceResult.Error -> Log.d("ReadNotificationJob", "Read notifications part #$count failed. Error: ${result.dataSourceError.message}")
            }
            // Runs after either result, so a failed part does not stop the later ones.
            count++
        }
    }

    viewModel.clockInJob?.cancel()
    viewModel.clockInJob = viewModel.viewModelScope.launch {
        NotificationLoader(viewModel)
    }
}
