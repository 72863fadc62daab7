package com.solrolio.entity.punch

import kotlinx.serialization.Serializable
import og.b_2

/**
 * Times stay as nullable strings; nothing here parses or orders them.
 */
@Serializable
data class PunchDate(
    @b_2("clockedInAt")
    val clockedInAt: String?,
    @b_2("clockedOutAt")
    val clockedOutAt: String?,
)
