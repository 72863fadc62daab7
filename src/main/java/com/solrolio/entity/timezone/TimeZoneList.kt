/*
 * Serializable holder for a total and a list of time zone strings.
 */
package com.solrolio.entity.timezone

import kotlinx.serialization.Serializable

@Serializable
data class TimeZoneList(
  val total: Int,
  val timezones: List<String>
)
