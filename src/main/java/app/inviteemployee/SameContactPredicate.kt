package app.inviteemployee

import com.solrolio.entity.contact.PhoneContact

/** Matches the row of the same contact (its id), whatever its selection state. */
class SameContactPredicate(private val contact: PhoneContact) : (PhoneContact) -> Boolean {
    override fun invoke(other: PhoneContact): Boolean = !other.isHeader && other.contactId == contact.contactId
}
