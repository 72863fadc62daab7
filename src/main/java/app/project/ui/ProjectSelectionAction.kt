package app.project.ui

import android.view.View

import com.solrolio.entity.project.Project

/**
 * The clicked card's id pair is ignored; only the bound project reaches the listener.
 */
class ProjectSelectionAction(private val viewHolder: SelectionViewHolder, private val project: Project) : (Pair<String, Boolean>) -> Unit {
    override fun invoke(pair: Pair<String, Boolean>) {
        viewHolder.selectionListener(project)
    }
}
