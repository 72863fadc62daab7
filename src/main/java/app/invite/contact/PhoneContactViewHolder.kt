/*
 * RecyclerView row built on a RadioOptionBinding3 root, carrying the callback that
 * PhoneContactClickAction invokes with the tapped PhoneContact.
 */
package app.invite.contact

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioOptionBinding3
import com.solrolio.entity.contact.PhoneContact

class PhoneContactViewHolder(
    val binding: RadioOptionBinding3,
    val selectionListener: (PhoneContact) -> Unit
) : RecyclerView.ViewHolder(binding.root)
