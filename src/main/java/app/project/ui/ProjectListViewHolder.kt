package app.project.ui

import app.binding.LabelBinding

import eu.davidea.flexibleadapter.FlexibleAdapter

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * Unlike ProjectSwipeViewHolder, this passes true as the third b_2 argument.
 */
class ProjectListViewHolder(val binding: LabelBinding, adapter: FlexibleAdapter<*>) : AbstractFlexibleItem(binding.rootLayout, adapter, true)
