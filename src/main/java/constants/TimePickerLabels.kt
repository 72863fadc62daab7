package constants

/**
 * The labels of TimeSelectorView's pickers: twelve hours, the four quarter-hour slots its setTime
 * maps minutes onto, and AM/PM.
 */
object TimePickerLabels {
    val hourLabels: Array<String> = Array(12) { (it + 1).toString() }
    val minuteLabels: Array<String> = arrayOf("00", "15", "30", "45")
    val amPmLabels: Array<String> = arrayOf("AM", "PM")
}
