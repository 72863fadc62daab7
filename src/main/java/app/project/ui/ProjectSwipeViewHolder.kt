package app.project.ui

import com.solrolio.view.customView.projectSwipeCardView.ProjectSwipeCardView
import com.solrolio.view.customView.swipeRecycler.SwipeLayout

import eu.davidea.flexibleadapter.FlexibleAdapter

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * The card view itself is the item view here, with false passed to b_2.
 */
class ProjectSwipeViewHolder(val binding: ProjectSwipeCardView, adapter: FlexibleAdapter<*>) : AbstractFlexibleItem(binding, adapter, false), SwipeLayout.Listener
