/*
 * Holds a project update request that kotlinx.serialization can decode and encode; only id is
 * required, and every other field defaults to null.
 */
package com.solrolio.entity.request

import com.solrolio.entity.location.Location
import com.solrolio.enums.ProjectStatus
import kotlinx.serialization.Serializable

/**
 * Because each field but id has a default, a JSON body may omit it and still decode; under default
 * Json settings, fields still at null are left out when encoding.
 */
@Serializable
data class UpdateProjectRequest(
  val id: String,
  var name: String? = null,
  var location: Location? = null,
  var assignedEmployees: List<String>? = null,
  var budgetedHours: Long? = null,
  var jobCode: String? = null,
  var isHeadOffice: Boolean? = null,
  var isSupplier: Boolean? = null,
  var isHeadOfficeStartDayClockInEnabled: Boolean? = null,
  var isHeadOfficeEndDayClockOutEnabled: Boolean? = null,
  var status: ProjectStatus? = null,
  var isOnlyAssignedEmployeesClockIn: Boolean? = null,
  var budgetedCost: Long? = null,
  var isAutoClockInDisabled: Boolean? = null,
  var autoClockInEnabled: Boolean? = null
)
