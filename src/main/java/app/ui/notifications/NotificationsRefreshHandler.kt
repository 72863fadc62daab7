/*
 * On a swipe-to-refresh gesture, asks the target fragment's view model to reload, passing false.
 */
package app.ui.notifications

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrolio.view.fragment.notifications.NotificationsListFragment

class NotificationsRefreshHandler(
    private val target: NotificationsListFragment
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        target.viewModel.run {
            reload(false)
        }
    }
}
