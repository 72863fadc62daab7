package app.project.ui

import android.view.View

import com.solrolio.entity.project.Project

/**
 * Ignores the clicked card's id pair and forwards only the project to the date holder.
 */
class ProjectDateAction(private val viewHolder: DateViewHolder, private val project: Project) : (Pair<String, Boolean>) -> Unit {
    override fun invoke(pair: Pair<String, Boolean>) {
        viewHolder.selectionListener(project)
    }
}
