/*
 * Lists projects for selection in one of two layouts, fixed at construction by isAssigned: a bare
 * swipe card wrapped in SelectionViewHolder, or a card under a header text wrapped in
 * DateViewHolder. onCreateViewHolder builds the holder kind for that mode. onBindViewHolder checks
 * which kind it received, binds the project as a ProjectAdapterWrapper and attaches a selection or
 * date action that reports to projectSelectorCallback. setData replaces the whole list.
 */
package com.solrolio.view.recyclerView.adapter.project

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solrolio.entity.project.Project
import com.solrolio.entity.project.ProjectAdapterWrapper
import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView
import com.google.android.material.textview.MaterialTextView
import app.binding.SwipeCardBinding
import app.binding.SwipeCardPairBinding
import ui.projects.ProjectDiffCallback
import util.ViewInflater
import app.project.ui.DateViewHolder
import app.project.ui.ProjectDateAction
import app.project.ui.ProjectSelectionAction
import app.project.ui.SelectionViewHolder
import androidx.viewbinding.ViewBindings

class SelectProjectsAdapter(
    private val isAssigned: Boolean = true,
    private val projectSelectorCallback: (Project) -> Unit,
) : ListAdapter<Project, RecyclerView.ViewHolder>(ProjectDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // isAssigned never changes after construction and viewType is ignored, so every holder
        // from one adapter is the same kind.
        return if (isAssigned) {
            val view = ViewInflater.inflate(parent, 2131558719, parent, false) ?: throw NullPointerException("rootView")
            val swipeCardView = view as ProjectSwipeCardView
            SwipeCardPairBinding(swipeCardView, swipeCardView).run {
                SelectionViewHolder(this, projectSelectorCallback)
            }
        } else {
            val view = ViewInflater.inflate(parent, 2131558731, parent, false)
            // Id of the first child view that could not be found
            var missingId = 2131362299
            val topView = ViewBindings.findChildViewById(view, 2131362299) as View?
            if (topView != null) {
                missingId = 2131362943
                val fakeHeaderTV = ViewBindings.findChildViewById(view, 2131362943) as MaterialTextView?
                if (fakeHeaderTV != null) {
                    missingId = 2131363654
                    val projectHere = ViewBindings.findChildViewById(view, 2131363654) as ProjectSwipeCardView?
                    if (projectHere != null) {
                        // Reached only when all three child views were found; the early return
                        // skips the exception below.
                        val binding = SwipeCardBinding(view as ConstraintLayout, topView, fakeHeaderTV, projectHere)
                        return DateViewHolder(binding, projectSelectorCallback)
                    }
                }
            }
            // Thrown whenever any of the three lookups returned null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SelectionViewHolder) {
            val project = getItem(position)
            with(holder.binding.swipeCard) {
                // The project is wrapped with the fixed values false and 0L for the wrapper's
                // other two arguments, the same values the date branch uses.
                bindProject(ProjectAdapterWrapper(project, false, 0L))
                itemClick = ProjectSelectionAction(holder, project)
            }
        } else if (holder is DateViewHolder) {
            val project = getItem(position)

            with(holder.binding) {
                // The header text is shown only when the holder sits at adapter position 0. It is
                // set again on every bind, so a recycled holder at any other position hides it.
                labelText.isVisible = holder.bindingAdapterPosition == 0
                val projectAdapterWrapper = ProjectAdapterWrapper(project, false, 0L)
                projectCard.bindProject(projectAdapterWrapper)
                projectCard.itemClick = ProjectDateAction(holder, project)
            }
        }
    }

    fun setData(userList: List<Project>) {
        // notifyDataSetChanged runs in the commit callback after submitList has applied the new
        // list, so every visible row rebinds even where the diff found no change, which also
        // refreshes the position-0 header.
        submitList(userList) { this.notifyDataSetChanged() }
    }

}
