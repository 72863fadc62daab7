package app.task.holder

import app.binding.TextRowBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

/**
 * Header rows pass true as the third constructor argument, and swipe rows pass false.
 */
class HeaderViewHolder(
    val binding: TextRowBinding,
    adapter: FlexibleAdapter<*>
) : AbstractFlexibleItem(binding.root, adapter, true)
