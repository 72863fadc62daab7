/*
 * Holds a project's settings in a mutable kotlinx-serializable data class where every property has
 * a default, so an instance can be built empty and filled in later.
 */
package com.solrolio.entity.project

import com.solrolio.entity.location.Location
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property has a default, any field may be absent when decoding, and
 * budgetedHoursInSeconds is read and written under the key "budgetedHours".
 */
@Serializable
data class NewProject(
    var name: String = "",
    var location: Location? = null,
    var jobCode: String? = null,
    @SerialName("budgetedHours")
    var budgetedHoursInSeconds: Long = 0,
    var assignedEmployees: MutableList<String> = mutableListOf(),
    var isHeadOffice: Boolean = false,
    var isHeadOfficeStartDayClockInEnabled : Boolean = false,
    var isHeadOfficeEndDayClockOutEnabled : Boolean = false,
    var isOnlyAssignedEmployeesClockIn: Boolean = false,
    var budgetedCost: Long = 0,
    var isSupplier: Boolean = false,
    var isAutoClockInDisabled : Boolean = false,
)
