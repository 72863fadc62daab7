/*
 * Binds one project into a no-argument callback that passes it to the holder's
 * onProjectMapClicked.
 */
package app.project.ui

import com.solrolio.entity.project.Project

class ProjectMapClickAction(private val viewHolder: ProjectViewHolder, private val project: Project) : () -> Unit {
    override fun invoke() {
        viewHolder.onProjectMapClicked(project)
    }
}
