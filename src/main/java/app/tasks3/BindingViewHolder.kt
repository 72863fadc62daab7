/*
 * Keeps a TitleBinding and uses its rootLayout as the item view.
 */
package app.tasks3

import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleBinding

class BindingViewHolder(
    val binding: TitleBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
