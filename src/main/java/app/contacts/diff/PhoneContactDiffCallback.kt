/*
 * Tells DiffUtil that two contacts are the same row when their contactId matches, and that the row
 * needs rebinding when its name, number or selection differs.
 */
package app.contacts.diff

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.contact.PhoneContact

class PhoneContactDiffCallback : DiffUtil.ItemCallback<PhoneContact>() {
    override fun areItemsTheSame(oldItem: PhoneContact, newItem: PhoneContact): Boolean {
        return oldItem.contactId == newItem.contactId
    }

    /**
     * Selection is compared too, so toggling isSelected alone redraws the row.
     */
    override fun areContentsTheSame(oldItem: PhoneContact, newItem: PhoneContact): Boolean {
        return oldItem.name == newItem.name &&
                oldItem.phoneNumber == newItem.phoneNumber &&
                oldItem.isSelected == newItem.isSelected
    }
}
