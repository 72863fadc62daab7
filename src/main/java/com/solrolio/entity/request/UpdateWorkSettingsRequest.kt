/*
 * Serializable request carrying a user id and work-setting fields; every field but userId defaults
 * to null, so a payload may omit any setting.
 */
package com.solrolio.entity.request

import com.solrolio.entity.workSettings.UnpaidBreakV2
import com.solrolio.entity.workSettings.WorkingHours
import kotlinx.serialization.Serializable

@Serializable
data class UpdateWorkSettingsRequest(
  val userId: String,
  var workingHours: WorkingHours? = null,
  var workingDays: List<Int>? = null,
  var earlyBirdMode: Boolean? = null,
  var afterHoursMode: Boolean? = null,
  var travelTime: Boolean? = null,
  val unpaidBreak: UnpaidBreakV2? = null
)
