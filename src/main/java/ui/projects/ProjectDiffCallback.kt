/*
 * DiffUtil comparison for plain Project items: _id decides identity, and the listed fields decide
 * whether a matching item must be rebound. It uses the same fields as the wrapper callback,
 * without pin state.
 */
package ui.projects

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.project.Project

class ProjectDiffCallback: DiffUtil.ItemCallback<Project>() {
    override fun areItemsTheSame(oldItem: Project, newItem: Project): Boolean {
        return oldItem._id == newItem._id
    }

    override fun areContentsTheSame(oldItem: Project, newItem: Project): Boolean {
        // Only these fields count, so a change to any other Project property leaves the displayed
        // row stale.
        return oldItem.name == newItem.name
                && oldItem.location == newItem.location
                && oldItem.status == newItem.status
                && oldItem.startedDate == newItem.startedDate
                && oldItem.completedDate == newItem.completedDate
                && oldItem.archivedDate == newItem.archivedDate
                && oldItem.createdAt == newItem.createdAt
                && oldItem.updatedAt == newItem.updatedAt
                && oldItem.isExpired == newItem.isExpired
                && oldItem.punchMetaData == newItem.punchMetaData
    }

}
