/*
 * On a swipe-to-refresh gesture, reloads the active punch through both of the fragment's view
 * models and also refreshes the company data.
 */
package app.clockin6

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.solrolio.view.fragment.clockIn.clockInOnClock.OnClockFragment

class OnClockRefreshListener(val fragment: OnClockFragment): SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.fetchActivePunch()
        fragment.onClockViewModel.apply {
            refreshActivePunch()
            refreshCompany()
        }
    }
}
