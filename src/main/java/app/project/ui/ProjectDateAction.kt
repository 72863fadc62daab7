package app.project.ui

import android.view.View

import com.solrolio.entity.project.Project

/**
 * Ignores the view pair and forwards only the project to the date holder.
 */
class ProjectDateAction(private val viewHolder: DateViewHolder, private val project: Project) : (Pair<View, View>) -> Unit {
    override fun invoke(pair: Pair<View, View>) {
        viewHolder.selectionListener(project)
    }
}
