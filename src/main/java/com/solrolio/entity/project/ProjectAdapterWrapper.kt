/*
 * Pairs a Project with mutable pin state, serialized as is_pinned and pinned_time, and parcelable.
 */
package com.solrolio.entity.project

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProjectAdapterWrapper(
    val project: Project,
    @SerialName("is_pinned")
    var isPinned: Boolean,
    @SerialName("pinned_time")
    var pinnedTime: Long
) : Parcelable {

    fun isAssignedForUser(userId: String): Boolean =
        project.assignedEmployees.any { it.id == userId }

    /**
     * Null punch metadata or a null user list both count as inactive.
     */
    fun isProjectActive(): Boolean = project.punchMetaData?.activeUsers?.isNotEmpty() == true
}
