/*
 * ViewHolder that keeps an IconLabelBinding, with its root as the row view.
 */
package permission.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding

class PermissionGroupViewHolder(val binding: IconLabelBinding) : RecyclerView.ViewHolder(binding.root)
