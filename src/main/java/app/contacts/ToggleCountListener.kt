/*
 * Click handler that flips the chip group's expanded flag, then redraws its chips so the new state
 * shows.
 */
package app.contacts

import android.view.View
import com.solrolio.view.customView.selectedContacts.SelectedContactsChipGroup

class ToggleCountListener(
	val chipGroup: SelectedContactsChipGroup
) : View.OnClickListener {

	override fun onClick(v: View?) {
		chipGroup.expanded = !chipGroup.expanded
		chipGroup.refreshChips()
	}
}
