/*
 * Runs the given action on each long click and always reports the event as consumed.
 */
package app.ui

import android.view.View

class ActionLongClickListener(private val action: (() -> Unit)): View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        action.invoke()
        return true
    }
}
