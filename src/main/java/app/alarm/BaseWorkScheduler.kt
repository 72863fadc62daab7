package app.alarm

import app.core.DateTimeHelper
import java.util.Calendar

abstract class BaseWorkScheduler(protected val dateTimeUtils: DateTimeHelper) {

    abstract fun getMinutesOffset(): Long
    abstract fun getHoursOffset(): Long

    /**
     * Only the hour and minute of the start time are used, and the result is always on tomorrow.
     * With a 2h5m offset, a 08:00 start gives tomorrow at 05:55. A 01:00 start gives 22:55 today,
     * which is then clamped to tomorrow at 00:00.
     */
    fun getNextWorkStartMillis(workingScheduleStart: String): Long {
        // 1. Parse the work start time
        val scheduleData = dateTimeUtils.parseServerDate(workingScheduleStart)

        // Extract hour and minute from the work start time
        val calendar = Calendar.getInstance().apply { time = scheduleData }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // 2. Next execution: tomorrow at the SAME time minus the offset
        val nextWorkStart = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1) // tomorrow
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // subtract the offset
            add(Calendar.HOUR_OF_DAY, -getHoursOffset().toInt())
            add(Calendar.MINUTE, -getMinutesOffset().toInt())
        }

        // 3. Fallback: if the result falls before tomorrow's midnight (00:00),
        //    use tomorrow at 00:00 instead
        val fallbackTime = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // The clamp keeps the result on tomorrow when the offset reaches back past midnight.
        return if (nextWorkStart.before(fallbackTime)) {
            fallbackTime.timeInMillis
        } else {
            nextWorkStart.timeInMillis
        }
    }
}
