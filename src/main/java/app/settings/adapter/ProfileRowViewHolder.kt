/*
 * Holds a toggle group binding whose root layout is the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ToggleGroupBinding

class ProfileRowViewHolder(val binding: ToggleGroupBinding) : RecyclerView.ViewHolder(binding.rootLayout)
