/*
 * Handles keyboard editor actions for the create/edit project screen. The Done action raises the
 * view model's showNavigateBack signal asynchronously, and other actions do nothing.
 */
package app.ui.projectedit

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.signalAsync
import com.solrolio.view.fragment.addEditProject.CreateEditProjectFragment

class ProjectEditorActionListener(val fragment: CreateEditProjectFragment) : TextView.OnEditorActionListener {
  override fun onEditorAction(
    v: TextView?,
    actionId: Int,
    event: KeyEvent?,
  ): Boolean =
    fragment.viewModel.run {
      when (actionId) {
        EditorInfo.IME_ACTION_DONE -> {
          showNavigateBack.signalAsync()
        }
        else -> { }
      }
      
      // Returning false leaves the action unconsumed, so the default editor handling still runs.
      return false
    }
}
