/*
 * Holds a text row binding as a FlexibleAdapter view holder, with true passed as its sticky-header
 * flag.
 */
package app.task.holder

import app.binding.TextRowBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class HeaderViewHolder(
    val binding: TextRowBinding,
    adapter: FlexibleAdapter<*>
) : FlexibleViewHolder(binding.root, adapter, true)
