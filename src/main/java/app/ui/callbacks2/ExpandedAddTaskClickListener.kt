/*
 * Routes a click on any view to the expanded view's add-task handler, ignoring the view.
 */
package app.ui.callbacks2

import android.view.View
import com.solrolio.view.customView.project.ProjectExpandedView

class ExpandedAddTaskClickListener(private val expandedView: ProjectExpandedView) : (View) -> Unit {
    override fun invoke(_ctx: View) = expandedView.onAddTaskClick()
}
