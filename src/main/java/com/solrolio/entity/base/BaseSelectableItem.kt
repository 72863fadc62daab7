/*
 * Subclasses get a selection flag that serialization skips, so decoding leaves it false.
 */
package com.solrolio.entity.base

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
abstract class BaseSelectableItem {
    @Transient
    var isSelected: Boolean = false
}
