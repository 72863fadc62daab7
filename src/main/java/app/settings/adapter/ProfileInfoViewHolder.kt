/*
 * Holds a RadioOptionBinding and uses its root as the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.RadioOptionBinding

class ProfileInfoViewHolder(val binding: RadioOptionBinding) : RecyclerView.ViewHolder(binding.root)
