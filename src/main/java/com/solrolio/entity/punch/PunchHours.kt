/*
 * Five Long punch totals, with a derived net value.
 */
package com.solrolio.entity.punch

data class PunchHours(
    val workingHours: Long,
    val travelTime: Long,
    val unpaidHours: Long,
    val totalAmountPaid: Long,
    val scheduledHours: Long,
) {
    /**
     * For example, 100 working, 20 travel and 10 unpaid gives 110.
     */
    val totalSeconds: Long
        get() = workingHours + travelTime - unpaidHours

    companion object {
        val EMPTY = PunchHours(0, 0, 0, 0, 0)
    }
}
