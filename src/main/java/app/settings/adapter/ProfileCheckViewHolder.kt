/*
 * Holds a radio row binding whose root layout is the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioTextRowBinding

class ProfileCheckViewHolder(val binding: RadioTextRowBinding) : RecyclerView.ViewHolder(binding.rootLayout)
