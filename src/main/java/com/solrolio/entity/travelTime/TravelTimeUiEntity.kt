/*
 * Pairs a travel-time allocation type with a selection flag and optional project name.
 */
package com.solrolio.entity.travelTime

import com.solrolio.enums.traveltime.TravelTimeAllocationType

data class TravelTimeUiEntity(
    val type: TravelTimeAllocationType,
    val isSelected: Boolean,
    val relatedProjectName: String? = null
)
