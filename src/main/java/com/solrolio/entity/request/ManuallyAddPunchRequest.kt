/*
 * Serializable request wrapping one ManualPunch with an optional note, null by default.
 */
package com.solrolio.entity.request

import com.solrolio.entity.punch.ManualPunch
import kotlinx.serialization.Serializable

@Serializable
data class ManuallyAddPunchRequest(
    val punch: ManualPunch,
    val note: String? = null
)
