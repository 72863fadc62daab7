/*
 * Wraps a TwoLabelBinding row for FlexibleAdapter, created with the sticky-header flag set to
 * true.
 */
package app.punch.adapter2

import app.binding.TwoLabelBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class PlainPunchViewHolder(
    val binding: TwoLabelBinding,
    adapter: FlexibleAdapter<*>,
) : FlexibleViewHolder(binding.root, adapter, true)
