/*
 * Groups the integer values for one clock-in type's display; smallHeader and footer may be null.
 */
package com.solrolio.entity.clockInInfo

data class ClockInTypeInfo(
    val headerIcon: Int,
    val header: Int,
    val smallHeader: Int?,
    val image: Int,
    val description: Int,
    val footer: Int?
)
