/*
 * Holds a project's id, name and Location, parcelable, and serialized with the id under the "_id"
 * key.
 */
package com.solrolio.entity.project

import android.os.Parcelable
import com.solrolio.entity.location.Location
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProjectOverlap(
    @SerialName("_id")
    val id: String,
    val name: String,
    val location: Location,
) : Parcelable
