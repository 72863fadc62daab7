/*
 * Holds an IconTextBinding2, with the binding's root serving as the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextBinding2

class ProfileMenuViewHolder(val binding: IconTextBinding2) : RecyclerView.ViewHolder(binding.root)
