/*
 * Project lifecycle states, serialized by the lowercase names in @SerialName, so STARTED is read
 * and written as "started".
 */
package com.solrolio.enums

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProjectStatus {
    @SerialName("added")
    ADDED,
    @SerialName("started")
    STARTED,
    @SerialName("completed")
    COMPLETED,
    @SerialName("archived")
    ARCHIVED;
}
