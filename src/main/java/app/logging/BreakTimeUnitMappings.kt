package app.logging

/**
 * The unpaid break lengths a number picker offers, in minutes. The pickers show an index into
 * this array, so its eight entries fix the picker range 0..7.
 */
object BreakTimeUnitMappings {
    val minutes = intArrayOf(0, 15, 30, 45, 60, 75, 90, 120)

    // The names the company, notification and work settings pickers read the same array by.
    val units: IntArray get() = minutes
    val values: IntArray get() = minutes
    val BREAK_TIME_PICKER_MAPPING: IntArray get() = minutes
}
