package app.project.ui

import android.view.View

import com.solrolio.entity.project.Project

/**
 * The clicked view pair is ignored; only the bound project reaches the listener.
 */
class ProjectSelectionAction(private val viewHolder: SelectionViewHolder, private val project: Project) : (Pair<View, View>) -> Unit {
    override fun invoke(pair: Pair<View, View>) {
        viewHolder.selectionListener(project)
    }
}
