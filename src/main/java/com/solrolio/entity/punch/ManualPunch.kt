/*
 * Serializable record of a manual punch for one project, date and list of users; company and
 * location may be null.
 */
package com.solrolio.entity.punch

import com.solrolio.entity.location.Location
import com.solrolio.entity.request.clockInOut.ClockInOutUser
import kotlinx.serialization.Serializable

@Serializable
data class ManualPunch(
    val companyId: String? = null,
    val location: Location? = null,
    val note: String = "",
    val projectId: String,
    val punchDate: PunchDate,
    val users: List<ClockInOutUser>,
)
