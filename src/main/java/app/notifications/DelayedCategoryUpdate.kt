/*
 * Waits 500 ms, then sets the view model's selected category only when it differs, so observers
 * aren't re-notified with an equal value.
 */
package app.notifications

import com.solrolio.enums.notifications.UINotificationsCategory
import kotlinx.coroutines.delay

class DelayedCategoryUpdate(
    private val category: UINotificationsCategory,
    private val viewModel: NotificationsViewModel,
) {

    suspend fun run() {
        delay(500)

        if (category != viewModel.selectedCategoryLiveData.value) {
            viewModel.selectedCategoryLiveData.value = category
        }
    }
}
