/*
 * A serializable record that pairs a date and user name with that user's projects and daily total.
 */
package com.solrolio.entity.workLog

import com.solrolio.entity.project.WorkLogCSVProject
import kotlinx.serialization.Serializable

@Serializable
data class WorkLogCSVData(
    var date: String,
    var userName: String,
    var projects: List<WorkLogCSVProject>,
    var dailyTotal: Long
)
