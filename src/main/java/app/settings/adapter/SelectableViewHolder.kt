package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameTextBinding

/**
 * A ViewHolder that binds to FrameTextBinding.
 */
class SelectableViewHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root)
