/*
 * Holds a crew's name, project ids and user ids, serializable with kotlinx and parcelable for
 * passing between Android components.
 */
package com.solrolio.entity.crew

import android.os.Parcelable
import com.solrolio.entity.id.Id
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@Parcelize
data class NewCrew(
    var crewName : String? = null,
    var projects: List<Id> = emptyList(),
    var users: List<Id>? = null,
    // Local only: not part of the serialized form
    @Transient
    var id: String = ""
): Parcelable
