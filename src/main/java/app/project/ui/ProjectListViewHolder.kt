package app.project.ui

import app.binding.LabelBinding

import eu.davidea.flexibleadapter.FlexibleAdapter

import yh.b_2

/**
 * Unlike ProjectSwipeViewHolder, this passes true as the third b_2 argument.
 */
class ProjectListViewHolder(val binding: LabelBinding, adapter: FlexibleAdapter<*>) : b_2(binding.rootLayout, adapter, true)
