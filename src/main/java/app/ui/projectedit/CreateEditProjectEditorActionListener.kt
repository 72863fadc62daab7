/*
 * Handles editor actions for the create/edit project screen by asynchronously signalling a cost
 * edit request on the keyboard's done action.
 */
package app.ui.projectedit

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.solrolio.view.fragment.addEditProject.CreateEditProjectFragment
import app.ui.signalAsync

class CreateEditProjectEditorActionListener(
	private val fragment: CreateEditProjectFragment
) : TextView.OnEditorActionListener {
	override fun onEditorAction(
		textView: TextView?,
		actionId: Int,
		keyEvent: KeyEvent?
	): Boolean {
		with(fragment.viewModel) {
			when (actionId) {
				EditorInfo.IME_ACTION_DONE -> costEditRequested.signalAsync()
			}
		}
		// Returning false leaves the event unconsumed, so the default editor-action handling still
		// runs.
		return false
	}
}
