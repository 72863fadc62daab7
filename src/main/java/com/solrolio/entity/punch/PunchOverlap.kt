/*
 * Describes a user's punch on a project, read from JSON with its id under the "_id" key, and
 * converts it to a plain Punch.
 */
package com.solrolio.entity.punch

import android.os.Parcelable
import com.solrolio.entity.project.ProjectOverlap
import com.solrolio.entity.user.PunchOverlapUser
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PunchOverlap(
    @SerialName("_id") val id: String,
    val user: PunchOverlapUser,
    val clockedInAt: String,
    val clockedOutAt: String? = null,
    val project: ProjectOverlap
) : Parcelable {

    // Only the identifying fields and times are carried over; everything else keeps Punch's defaults.
    fun toPunch(): Punch {
        // The project is dropped and only the user's id is kept; a null clockedOutAt, the default,
        // passes through unchanged.
        return Punch(
            id = this.id,
            userId = this.user.id,
            clockedInAt = this.clockedInAt,
            clockedOutAt = this.clockedOutAt
        )
    }
}
