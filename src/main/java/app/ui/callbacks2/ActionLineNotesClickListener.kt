/*
 * Routes a click on any view to the action line's notes handler, ignoring which view was clicked.
 */
package app.ui.callbacks2

import android.view.View
import com.solrolio.view.customView.project.ProjectActionLineView

class ActionLineNotesClickListener(private val actionLineView: ProjectActionLineView) : (View) -> Unit {
    override fun invoke(_ctx: View) = actionLineView.onNotesBtnClicked()
}
