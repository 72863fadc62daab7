/*
 * Pairs a PunchOverlap with whether its delete button should show.
 */
package com.solrolio.entity.punch

data class PunchOverlapUiEntity(
    val original: PunchOverlap,
    val isDeleteButtonVisible: Boolean
)
