/*
 * Routes a click on any view to the expanded view's add-note handler, ignoring the view.
 */
package app.ui.callbacks2

import android.view.View
import com.solrolio.view.customView.project.ProjectExpandedView

class ExpandedAddNoteClickListener(private val expandedView: ProjectExpandedView) : (View) -> Unit {
    override fun invoke(_ctx: View) = expandedView.onAddNoteClick()
}
