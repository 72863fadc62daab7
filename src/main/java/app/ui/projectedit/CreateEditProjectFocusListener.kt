/*
 * Handles focus changes on the budgeted hours field. Gaining focus shows the raw input and signals
 * an edit request. Losing focus shows the input followed by a resource string.
 */
package app.ui.projectedit

import android.view.View
import com.solrolio.view.fragment.addEditProject.CreateEditProjectFragment
import app.ui.signal

class CreateEditProjectFocusListener(
	private val fragment: CreateEditProjectFragment
) : View.OnFocusChangeListener {
	override fun onFocusChange(
		view: View?,
		hasFocus: Boolean
	) {
		with(fragment.viewModel) {
			if (hasFocus) {
				budgetedHoursMessage.value = budgetedHoursInput
				hoursEditRequested.signal()
			} else {
				// Blank or whitespace-only input leaves the previous message unchanged.
				if (budgetedHoursInput.trim().isNotEmpty()) {
					val message =
						"$budgetedHoursInput ${resources.getString(2132017452)}"
					budgetedHoursMessage.value = message
				}
			}
		}
	}
}
