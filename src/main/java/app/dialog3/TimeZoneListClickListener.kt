/*
 * A click resets the time-zone selection in the dialog's view model: every zone is copied with
 * isSelected cleared, the selection flag is dropped, and a clear-search event fires.
 */
package app.dialog3

import android.view.View
import com.solrolio.view.dialog.timezone.SelectTimeZoneDialog

class TimeZoneListClickListener(private val dialog: SelectTimeZoneDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.viewModel.run {
            // When the list is null it is left as is, but the flag and event still reset.
            timeZones.value?.let { zones ->
                timeZones.value = zones.map {
                    it.copy(isSelected = false)
                }
            }
            hasSelection.value = false
            clearSearchEvent.value = Unit
        }
    }

}
