package com.solrolio.entity.request.instantly

import kotlinx.serialization.Transient
import kotlinx.serialization.Serializable

/**
 * Transient fields need defaults so decoding succeeds; only punch is encoded.
 */
@Serializable
data class InstantlyAddPunchRequest(
    val punch: InstantlyPunch,
    // Local-only state, not part of the serialized request
    @Transient
    var dbId: Int = 0,
    @Transient
    var dbPunchIdList: MutableList<String> = mutableListOf()
)
