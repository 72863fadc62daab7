/*
 * Holds a ButtonGroupBinding and uses its root as the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonGroupBinding

class ProfileActionViewHolder(val binding: ButtonGroupBinding) : RecyclerView.ViewHolder(binding.root)
