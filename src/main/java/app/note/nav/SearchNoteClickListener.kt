/*
 * On a click, calls triggerResetNow and then signals refreshEvent on the search fragment's current
 * view model, in that order.
 */
package app.note.nav

import android.view.View
import com.solrolio.view.fragment.note.SearchNoteFragment
import app.ui.signalAsync

class SearchNoteClickListener(
  private val searchFragment: SearchNoteFragment) : View.OnClickListener {
  override fun onClick(v: View?) {
    val model = searchFragment.viewModel
    model.triggerResetNow()
    model.refreshEvent.signalAsync()
  }
}
