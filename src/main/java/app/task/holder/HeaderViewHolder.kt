package app.task.holder

import app.binding.TextRowBinding
import eu.davidea.flexibleadapter.FlexibleAdapter

/**
 * Header rows pass true as the third constructor argument, and swipe rows pass false.
 */
class HeaderViewHolder(
    val binding: TextRowBinding,
    adapter: FlexibleAdapter<*>
) : yh.b_2(binding.root, adapter, true)
