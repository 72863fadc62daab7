/*
 * Tells DiffUtil to match project permission rows by orderNumber and to treat their content as
 * changed only when the permission type or granted state differs.
 */
package permission.diff

import androidx.recyclerview.widget.DiffUtil

import com.solrolio.entity.permission.ProjectPermissionListItem

class ProjectPermissionDiffCallback : DiffUtil.ItemCallback<ProjectPermissionListItem>() {
    override fun areItemsTheSame(
            oldItem: ProjectPermissionListItem,
            newItem: ProjectPermissionListItem,
    ): Boolean {
        return oldItem.orderNumber == newItem.orderNumber
    }

    override fun areContentsTheSame(
            oldItem: ProjectPermissionListItem,
            newItem: ProjectPermissionListItem,
    ): Boolean {
        // Fields other than these two do not count as a content change.
        return oldItem.projectPermissionType == newItem.projectPermissionType
                && oldItem.isGranted == newItem.isGranted
    }
}
