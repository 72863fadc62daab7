package app.clockin

import com.solrolio.entity.contact.PhoneContact

/**
 * Grouper for creating contact groups by first letter.
 * This class manages the grouping logic for contact items.
 */
class ContactGrouper {
    /**
     * groupContacts clears and returns this same list, so an earlier result changes on the next
     * call.
     */
    val groups = ArrayList<PhoneContact>()

    /**
     * Add a contact group header.
     * @param header The name whose first character becomes the header text.
     */
    fun addContact(header: String?) {
        // A null or empty name gives the header text "null", from toString on a null Char.
        val headerChar = header?.firstOrNull()
        val group = PhoneContact(name = headerChar.toString(), isHeader = true)
        groups.add(group)
    }

    /**
     * Group contacts by first letter, maintaining alphabetical order.
     * @param contacts The list of contacts to group.
     * @return List of contacts with header items inserted.
     */
    /** The search results under their letter headers (a copy, so the next grouping leaves them be). */
    fun withHeaders(contacts: List<PhoneContact>): List<PhoneContact> = groupContacts(contacts).toList()

    fun groupContacts(contacts: List<PhoneContact>): ArrayList<PhoneContact> {
        groups.clear()
        // Filter contacts that have phone numbers
        val validContacts = contacts.filter { 
            // Contacts with no phone number are dropped and never get a header.
            !it.phoneNumber.isNullOrEmpty() 
        }
        // Sort contacts by name
        val sortedContacts = validContacts.sortedWith(PhoneContactNameComparator())
        
        for (contact in sortedContacts) {
            // The first contact always opens a group with its header.
            if (groups.isEmpty()) {
                addContact(contact.name)
                groups.add(contact)
                continue
            }
            val lastGroup = groups.lastOrNull()
            // Check if the first letter changed
            val lastFirstLetter = lastGroup?.name?.firstOrNull()
            val currentFirstLetter = contact.name?.firstOrNull()
            // This comparison is case-sensitive, so "Adam" and "amy" get separate headers. A
            // header's name is just its letter, so it compares like a contact.
            if (lastFirstLetter == currentFirstLetter) {
                groups.add(contact)
            } else {
                addContact(contact.name)
                groups.add(contact)
            }
        }
        return groups
    }
}
