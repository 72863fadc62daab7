package app.project.ui

import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView
import com.solrolio.view.customView.swipeRecycler.SwipeLayout

import eu.davidea.flexibleadapter.FlexibleAdapter

import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The card view itself is the item view here, with false passed to FlexibleViewHolder.
 */
class ProjectSwipeViewHolder(val binding: ProjectSwipeCardView, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding, adapter, false), SwipeLayout.Listener
