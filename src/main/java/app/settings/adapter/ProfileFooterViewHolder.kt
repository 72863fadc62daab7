/*
 * Holds a DualPanelBinding and uses its root as the item view.
 */
package app.settings.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.DualPanelBinding

class ProfileFooterViewHolder(val binding: DualPanelBinding) : RecyclerView.ViewHolder(binding.root)
