/*
 * Adapts a list of Project entities to rows built from an inflated ProjectCollapsedView, with
 * ListAdapter computing updates through ProjectDiffCallback. Both click callbacks go to the view
 * holder when it is created. Each bind tags the root with the project id and gives the collapsed
 * view the project, plus expand and map actions tied to that holder and project.
 */
package com.solrolio.view.recyclerView.adapter.project

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.solrolio.entity.project.Project
import com.solrolio.view.customView.project.ProjectCollapsedView
import app.binding.ProjectCollapsedPairBinding
import ui.projects.ProjectDiffCallback
import android.view.LayoutInflater
import app.project.ui.ProjectClickAction
import app.project.ui.ProjectMapClickAction
import app.project.ui.ProjectViewHolder

class ClockInProjectAdapter(
    private val onProjectClicked: (projectData: Project) -> Unit,
    private val onProjectMapClicked: (projectData: Project) -> Unit,
) : ListAdapter<Project, ProjectViewHolder>(ProjectDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectViewHolder {
        // The inflated root is cast to ProjectCollapsedView on the next line, so the layout's root
        // must be that class or the cast throws ClassCastException.
        val view = LayoutInflater.from(parent.context).inflate(2131558701, parent, false) ?: throw NullPointerException("rootView")
        val collapsedView = view as ProjectCollapsedView
        // The same view fills both slots of the pair binding: first carries the id tag and second
        // is used as the typed collapsed view when binding.
        val binding = ProjectCollapsedPairBinding(collapsedView, collapsedView)
        return ProjectViewHolder(binding, onProjectClicked, onProjectMapClicked)
    }

    override fun onBindViewHolder(holder: ProjectViewHolder, position: Int) {
        val project = getItem(position)
        holder.binding.first.tag = project._id
        with(holder.binding.second) {
            setProject(project)
            onExpandClick = ProjectClickAction(holder, project)
            onMapClick = ProjectMapClickAction(holder, project)
        }
    }

}
