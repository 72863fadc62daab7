/*
 * Pushes each expanded project state it receives into the ProjectExpandedView through setProject.
 */
package com.solrolio.view.fragment.clockIn

import com.solrolio.entity.project.ExpandedProjectState
import com.solrolio.view.customView.project.ProjectExpandedView

internal class ProjectStateLambda(
	private val projectView: ProjectExpandedView
) : (ExpandedProjectState) -> Unit {

	override fun invoke(project: ExpandedProjectState) {
		projectView.setProject(project)
	}
}
