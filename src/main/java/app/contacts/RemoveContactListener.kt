/*
 * Click handler on a contact chip. It deselects the contact and removes it from the group's list
 * and from the group's selection, then resets expansion and redraws the chips.
 */
package app.contacts

import android.view.View
import com.solrolio.entity.contact.PhoneContact
import com.solrolio.view.customView.selectedContacts.SelectedContactsChipGroup

class RemoveContactListener(
	val chipGroup: SelectedContactsChipGroup,
	val contact: PhoneContact
) : View.OnClickListener {

	override fun onClick(v: View?) {
		chipGroup.contacts
			.find { it == contact }
			?.let { found ->
				found.isSelected = false
				chipGroup.contacts.remove(found)
				chipGroup.removeSelectedContact(found)
			}

		// Expansion is set to true only while more than two contacts remain.
		chipGroup.expanded = (chipGroup.contacts.size > 2)
		chipGroup.refreshChips()
	}
}
