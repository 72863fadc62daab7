/*
 * ViewHolder for a project permission card. card1 is the item view, and onPermissionClicked
 * receives the tapped ProjectPermissionListItem.
 */
package permission.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.AvatarCardBinding
import com.solrolio.entity.permission.ProjectPermissionListItem

class ProjectPermissionViewHolder(
    val binding: AvatarCardBinding,
    val onPermissionClicked: (ProjectPermissionListItem) -> Unit
) : RecyclerView.ViewHolder(binding.card1)
