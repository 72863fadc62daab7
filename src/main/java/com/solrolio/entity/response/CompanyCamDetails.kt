/*
 * Serializable updated and created integers, each defaulting to zero when absent from the input.
 */
package com.solrolio.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class CompanyCamDetails(
    val updated: Int = 0,
    val created: Int = 0,
)
