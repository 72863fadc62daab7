/*
 * Pairs a day number with its text; isSelected is declared in the body, so equals and copy ignore
 * it.
 */
package com.solrolio.entity.repeat

data class DayItem(val dayNumber: Int, val dayText: String) {
    var isSelected: Boolean = false
}
