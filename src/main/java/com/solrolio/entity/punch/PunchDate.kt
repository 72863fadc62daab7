package com.solrolio.entity.punch

import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Times stay as nullable strings; nothing here parses or orders them.
 */
@Serializable
data class PunchDate(
    @SerializedName("clockedInAt")
    val clockedInAt: String?,
    @SerializedName("clockedOutAt")
    val clockedOutAt: String?,
)
