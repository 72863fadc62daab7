package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.RootOnlyBinding

/**
 * Holds a row binding whose root is the item view, with no other state.
 */
internal class SimpleItemViewHolder(val binding: RootOnlyBinding) : RecyclerView.ViewHolder(binding.root)
