/*
 * Holds one project's punches, total and notes for serialization and parceling, and copies itself
 * with each punch shallow-copied.
 */
package com.solrolio.entity.project

import android.os.Parcelable
import com.solrolio.entity.base.BaseExpandableItem
import com.solrolio.entity.note.Note
import com.solrolio.entity.punch.Punch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
data class WorkLogProject(
    var project: String = "",
    var punches: List<Punch>? = null,
    var projectTotal: Long? = null,
    @SerialName("projectNotes")
    var notes: List<Note>? = null,
    @Transient
    var date: String = ""
) : BaseExpandableItem(), Parcelable {
    fun shallowCopy(): WorkLogProject {
        val punchesCopy = punches?.map { it.shallowCopy() }
        // The data-class copy only carries constructor properties, so the inherited isExpanded
        // flag has to be set on the copy by hand.
        return this.copy(punches = punchesCopy).also {
            it.isExpanded = isExpanded
        }
    }
}
