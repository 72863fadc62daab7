/*
 * Handles a pick in the CompanyCam sync list's date-range dropdown. It marks the chosen row, turns
 * the position into a number of days back, and stores that start instant as an ISO-8601 UTC string
 * in the view model's sinceDate.
 */
package ui.sync

import android.view.View
import android.widget.AdapterView
import com.solrolio.view.fragment.syncProjects.SyncCompanyCamProjectListFragment
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class CompanyCamProjectItemClickListener(
    private val fragment: SyncCompanyCamProjectListFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Update adapter
        fragment.dropDownAdapter?.let { adapter ->
            adapter.selectedPosition = position
            adapter.notifyDataSetChanged()

            // Calculate the date directly based on selection
            val daysAgo = when (position) {
                0 -> 7 // 1 Week
                1 -> 14 // 2 Weeks
                2 -> 30 // 1 Month
                else -> 30
            }
            // Example: position 1 gives 14, so the instant is exactly 14 days of 24 hours before
            // now.
            val calculatedDate = Instant.now().minus(daysAgo.toLong(), ChronoUnit.DAYS)
            // ISO_INSTANT always prints in UTC with a trailing Z, whatever zone is attached.
            val isoFormatter = DateTimeFormatter.ISO_INSTANT.format(calculatedDate.atZone(ZoneId.of("UTC")))

            // Update the LiveData only when the date changed
            val selectedDate = fragment.viewModel.sinceDate
            // The string includes the current time, so picking the same option again later
            // typically produces a new value and still notifies observers.
            if (selectedDate.value != isoFormatter) {
                selectedDate.value = isoFormatter
            }
        }
    }
}
