/*
 * ViewHolder that keeps an IconTextBinding, with its root as the item view.
 */
package permission.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextBinding

class PermissionSectionViewHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root)
