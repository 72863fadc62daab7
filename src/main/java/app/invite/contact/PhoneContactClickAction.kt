/*
 * Click handler bound to one PhoneContact: each click passes that contact to the holder's
 * selectionListener, whichever view was clicked.
 */
package app.invite.contact

import android.view.View
import com.solrolio.entity.contact.PhoneContact

class PhoneContactClickAction(private val holder: PhoneContactViewHolder, private val contact: PhoneContact) : (View) -> Unit {
    override fun invoke(it: View) {
        holder.selectionListener.invoke(contact)
    }
}
