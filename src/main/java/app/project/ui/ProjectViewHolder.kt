/*
 * Row holder for a collapsed project pair, carrying the two callbacks that ProjectClickAction and
 * ProjectMapClickAction call with a bound project.
 */
package app.project.ui

import androidx.recyclerview.widget.RecyclerView

import com.solrolio.entity.project.Project

import app.binding.ProjectCollapsedPairBinding

class ProjectViewHolder(
    val binding: ProjectCollapsedPairBinding,
    val onProjectClicked: (project: Project) -> Unit,
    val onProjectMapClicked: (project: Project) -> Unit
) : RecyclerView.ViewHolder(binding.root)
