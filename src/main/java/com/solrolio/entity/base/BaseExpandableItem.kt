package com.solrolio.entity.base

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Decoded items always start collapsed because isExpanded falls back to false.
 */
@Serializable
abstract class BaseExpandableItem {
    // UI-only state, not part of the serialized form
    @Transient
    var isExpanded = false
}
