/*
 * Toggles the given button's checked state first, then passes the click on, so the listener
 * already sees the new state.
 */
package app.ui

import android.view.View
import android.widget.CompoundButton
import app.listeners.OnSingleClickListener

class CheckableClickListener(
    private val compoundButton: CompoundButton,
    private val clickListener: OnSingleClickListener
): View.OnClickListener {
    override fun onClick(v: View) {
        compoundButton.isChecked = !compoundButton.isChecked
        clickListener.onClick(v)
    }
}
