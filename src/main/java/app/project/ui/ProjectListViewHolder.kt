package app.project.ui

import app.binding.LabelBinding

import eu.davidea.flexibleadapter.FlexibleAdapter

import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Unlike ProjectSwipeViewHolder, this passes true as the third FlexibleViewHolder argument.
 */
class ProjectListViewHolder(val binding: LabelBinding, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(binding.rootLayout, adapter, true)
