/*
 * Holds a ProjectCardBinding, with the binding's root serving as the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProjectCardBinding

class ProfileHeaderViewHolder(val binding: ProjectCardBinding) :
    RecyclerView.ViewHolder(binding.root)
