/*
 * Holds a chip group binding whose root layout is the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ChipGroupBinding

class ProfileSectionViewHolder(
    val binding: ChipGroupBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
