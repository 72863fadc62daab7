/*
 * Wraps a TitleBodyBinding row as an ordinary FlexibleAdapter view holder with no sticky header.
 */
package app.punch.adapter2

import app.binding.TitleBodyBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class CompactPunchViewHolder(
    val binding: TitleBodyBinding,
    adapter: FlexibleAdapter<*>,
) : FlexibleViewHolder(binding.root, adapter, false)
