package app.project.ui

import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView
import com.solrolio.view.customView.swipeRecycler.SwipeLayout

import eu.davidea.flexibleadapter.FlexibleAdapter

import yh.b_2

/**
 * The card view itself is the item view here, with false passed to b_2.
 */
class ProjectSwipeViewHolder(val binding: ProjectSwipeCardView, adapter: FlexibleAdapter<*>) : b_2(binding, adapter, false), SwipeLayout.Listener
