/*
 * Shows ProjectAdapterWrapper items as ProjectSwipeCardView cards built in code rather than
 * inflated, with updates diffed by ProjectAdapterWrapperDiffCallback. Each new card receives the
 * adapter's six click callbacks once, when it is created. Binding then only needs to push the
 * current wrapper into the card through setProject, whatever row the holder is recycled into.
 */
package com.solrolio.view.recyclerView.adapter.project

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.solrolio.entity.location.Location
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView
import ui.projects.ProjectAdapterWrapperDiffCallback
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.project.ui.ProjectSwipeViewHolder

class ProjectsAdapter(
    private val pinClick: (item: ProjectAdapterWrapper) -> Unit,
    private val editClick: (item: Project) -> Unit,
    private val completeOrMoveClick: (item: Project) -> Unit,
    private val deleteClick: (item: Project) -> Unit,
    private val mapClick: (item: Location?) -> Unit,
    private val itemClick: (data: Pair<String, Boolean>) -> Unit,
) : ListAdapter<ProjectAdapterWrapper, ProjectSwipeViewHolder>(ProjectAdapterWrapperDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectSwipeViewHolder {
        // Callbacks are set before the card is wrapped in a holder, so every card shares the
        // adapter's lambdas and a rebind never has to replace them.
        return ProjectSwipeCardView(parent.context).apply {
            pinClick = this@ProjectsAdapter.pinClick
            editClick = this@ProjectsAdapter.editClick
            completeOrMoveClick = this@ProjectsAdapter.completeOrMoveClick
            deleteClick = this@ProjectsAdapter.deleteClick
            mapClick = this@ProjectsAdapter.mapClick
            itemClick = this@ProjectsAdapter.itemClick
        }.let {
            // Each holder gets its own new FlexibleAdapter over an empty ArrayList, not this
            // ListAdapter.
            ProjectSwipeViewHolder(it, FlexibleAdapter(ArrayList()))
        }
    }

    override fun onBindViewHolder(holder: ProjectSwipeViewHolder, position: Int) {
        // getItem reads from the list most recently applied by submitList, so position must be
        // within that list's current size.
        holder.binding.setProject(getItem(position))
    }

}
