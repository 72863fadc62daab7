package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding2

/**
 * A ViewHolder for day selection.
 */
class DayViewHolder(val binding:  ImageTextBinding2) : RecyclerView.ViewHolder(binding.root)
