/*
 * Serializable punch record with company, project and note strings, a list of users, and clock-in
 * and clock-out locations that may each be null.
 */
package com.solrolio.entity.request.instantly

import com.solrolio.entity.location.Location
import kotlinx.serialization.Serializable

@Serializable
data class InstantlyPunch(
    val companyId: String,
    val note: String,
    val projectId: String,
    val clockedInLocation: Location?,
    val clockedOutLocation: Location?,
    val users: List<InstantlyUser>
)
