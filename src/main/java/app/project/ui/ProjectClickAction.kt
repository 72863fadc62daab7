/*
 * Binds one project into a no-argument callback that passes it to the holder's onProjectClicked.
 */
package app.project.ui

import com.solrolio.entity.project.Project

class ProjectClickAction(private val viewHolder: ProjectViewHolder, private val project: Project) : () -> Unit {
    override fun invoke() {
        viewHolder.onProjectClicked(project)
    }
}
