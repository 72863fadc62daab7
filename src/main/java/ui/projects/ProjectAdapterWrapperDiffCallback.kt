/*
 * Tells DiffUtil how to compare project rows that carry pin state. A row's identity is its
 * project's _id, and the row is rebound when its pin state or any listed project field differs.
 */
package ui.projects

import androidx.recyclerview.widget.DiffUtil
import com.solrolio.entity.project.ProjectAdapterWrapper

class ProjectAdapterWrapperDiffCallback: DiffUtil.ItemCallback<ProjectAdapterWrapper>() {
    override fun areItemsTheSame(oldItem: ProjectAdapterWrapper, newItem: ProjectAdapterWrapper): Boolean {
        // A matching _id keeps the same row even when its contents changed, so DiffUtil reports a
        // change rather than a removal plus an insertion.
        return oldItem.project._id == newItem.project._id
    }

    override fun areContentsTheSame(oldItem: ProjectAdapterWrapper, newItem: ProjectAdapterWrapper): Boolean {
        // Pin flag and pin time are compared too, so pinning or re-pinning alone refreshes the
        // row. Project fields not listed here never trigger a rebind.
        return oldItem.isPinned == newItem.isPinned && oldItem.pinnedTime == newItem.pinnedTime
                && oldItem.project.name == newItem.project.name
                && oldItem.project.location == newItem.project.location
                && oldItem.project.status == newItem.project.status
                && oldItem.project.startedDate == newItem.project.startedDate
                && oldItem.project.completedDate == newItem.project.completedDate
                && oldItem.project.archivedDate == newItem.project.archivedDate
                && oldItem.project.createdAt == newItem.project.createdAt
                && oldItem.project.updatedAt == newItem.project.updatedAt
                && oldItem.project.isExpired == newItem.project.isExpired
                && oldItem.project.punchMetaData == newItem.project.punchMetaData
    }

}
