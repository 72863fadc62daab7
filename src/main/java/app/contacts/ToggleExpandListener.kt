/*
 * Click handler that flips the group's expanded state, then calls refreshChips to show the chips
 * again.
 */
package app.contacts

import android.view.View
import com.solrolio.view.customView.selectedContacts.SelectedContactsChipGroup

class ToggleExpandListener(
	val chipGroup: SelectedContactsChipGroup
) : View.OnClickListener {

	override fun onClick(v: View?) {
		chipGroup.expanded = !chipGroup.expanded
		chipGroup.refreshChips()
	}
}
