/*
 * Handles a tap on a phone contact: flips its selection flag in the view model's own list, then
 * either returns its first number for merging or updates the list of selected contacts.
 */
package com.solrolio.view.fragment.employee.inviteEmployee

import com.solrolio.entity.contact.PhoneContact
import app.user.register.ContactInviteViewModel
import app.bundle.BundleFactory

class ContactSelectionHandler(private val receiver: ContactInviteViewModel) : Function1<PhoneContact, Unit> {
    override fun invoke(selectedContact: PhoneContact) {
        // Matches by contactId so that the view model's own instance is flipped; an unknown id
        // leaves everything unchanged.
        val contact = receiver.allContacts.find { it.contactId == selectedContact.contactId }
            ?: return

        contact.isSelected = !contact.isSelected

        receiver.selectedContactLiveData.value = contact

        if (contact.isSelected) {
            if (receiver.isForUserMerging) {
                // A contact without numbers stays selected here, with nothing posted, no
                // navigation and no addition to selectedContacts.
                contact.phoneNumber?.firstOrNull()?.let { phoneNumber ->
                    receiver.postResult(
                        BundleFactory.bundleOf(Pair("key.phone.number", phoneNumber)),
                        "key.action.phone.number.for.merging"
                    )
                    receiver.navigateBack()
                }
            } else {
                val list = receiver.selectedContacts
                list.add(contact)
                receiver.updateSelectionState()
            }
        } else {
            val list = receiver.selectedContacts
            list.remove(contact)
            receiver.updateSelectionState()
        }

        receiver.filteredContactsLiveData.value = receiver.selectedContacts
    }
}
