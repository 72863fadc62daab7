/*
 * Navigation direction from the EvsaRia fragment to the date range filter bottom sheet. It carries
 * startDate and endDate as string arguments under those same keys.
 */
package ui.evsaria.actions

import android.os.Bundle
import com.solrolio.R
import androidx.navigation.NavDirections

internal data class EvsaRiaToDateRangeFilterAction(val startDate: String, val endDate: String) : NavDirections {
	override val actionId: Int get() {
		return R.id.action_evsaRiaFragment_to_dateRangeFilterBottomSheetDialog
	}

	/**
	 * A new Bundle is built on every read, so changes to one returned Bundle never reach later
	 * ones.
	 */
	override val arguments: Bundle get() {
		val result = Bundle()
		result.putString("startDate", this.startDate)
		result.putString("endDate", this.endDate)
		return result
	}

	override fun toString(): String {
		return "ActionEvsaRiaFragmentToDateRangeFilterBottomSheetDialog(startDate=" + startDate + ", endDate=" + endDate + ")"
	}

}
