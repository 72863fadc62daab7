/*
 * Forwards each click to the given action, passing the clicked view, which must not be null.
 */
package app.ui

import android.view.View
import app.invite.contact.PhoneContactClickAction

class ActionClickListener(private val action: (PhoneContactClickAction)): View.OnClickListener {
    override fun onClick(v: View?) {
        action.invoke(v!!)
    }
}
