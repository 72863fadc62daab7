/*
 * Holds a time zone id with a mutable selection flag, unselected by default.
 */
package com.solrolio.entity.timezone

data class TimeZone(
  val id: String,
  var isSelected: Boolean = false
)
