/*
 * Serializable record of whether one progress step, with an optional type, is completed.
 */
package com.solrolio.entity.progress

import com.solrolio.enums.ProgressType
import kotlinx.serialization.Serializable

@Serializable
data class ProgressItem(
    var isCompleted: Boolean = false,
    var type: ProgressType? = null
)
