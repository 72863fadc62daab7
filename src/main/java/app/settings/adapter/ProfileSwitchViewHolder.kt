/*
 * Holds a ToolbarIconsBinding and uses its root as the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ToolbarIconsBinding

class ProfileSwitchViewHolder(val binding: ToolbarIconsBinding) : RecyclerView.ViewHolder(binding.root)
