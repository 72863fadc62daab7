package app.core

import app.ui.orZero
import app.ui.toLocalTime
import com.solrolio.R
import logging.Logger

import android.content.res.Resources
import android.util.Log

import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import kotlin.LazyThreadSafetyMode

class DateTimeHelper(val resources: Resources) {

    val defaultFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ENGLISH) }
    private val serverDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH) }
    private val isoDateParser by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH) }
    private val utcDateParser by lazy {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
    private val localDateParser by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd") }
    val localDateTimeParser = lazy { DateTimeFormatter.ISO_LOCAL_DATE_TIME }
    private val inputFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH) }
    private val utcOffsetFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH) }
    private val timeZoneFormat by lazy { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss z", Locale.ENGLISH) }
    private val localDateTimeOutputFormat by lazy { DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss") }
    val weekdayFormat by lazy { SimpleDateFormat("EEE", Locale.ENGLISH) }
    private val outputFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH) }

    val monthYearFormat by lazy { SimpleDateFormat("MMMM yyyy", Locale("en")) }
    private val displayFormat by lazy { SimpleDateFormat("MMM dd, yyyy", Locale("en")) }
    private val shortTimeFormat by lazy { SimpleDateFormat("HH:mm a", Locale.ENGLISH) }
    val fullDateTimeFormat by lazy { SimpleDateFormat("EEEE, MMMM d, yyyy hh:mm a", Locale.ENGLISH) }
    private val serverTimeFormat by lazy { SimpleDateFormat("HH:mm:ss", Locale.ENGLISH) }
    val dayNameFormat by lazy { SimpleDateFormat("EEEE", Locale.ENGLISH) }
    private val localizedFormat by lazy { SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.ENGLISH) }
    val compactDateFormat by lazy { SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH) }
    val compactTimeFormat by lazy { SimpleDateFormat("HH:mm", Locale.ENGLISH) }
    private val dateLabelFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale("en")) }
    val yearMonthFormat by lazy { SimpleDateFormat("MMMM yyyy", Locale.ENGLISH) }
    val serverLongFormat by lazy { SimpleDateFormat("MMM dd, yyyy — hh:mm a", Locale.ENGLISH) }

    /** The time as TimeSelectorView reports it ("3:30 PM"). */
    val longTimeFormat by lazy { SimpleDateFormat("h:mm a", Locale.ENGLISH) }
    private val longDateFormat by lazy { SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH) }
    val monthDayFormat by lazy { SimpleDateFormat("MMM d", Locale.ENGLISH) }
    val isoWeekFormat by lazy { SimpleDateFormat("yyyy-'W'ww", Locale.ENGLISH) }
    private val timestampFormat by lazy { SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH) }
    private val alternateFormat by lazy { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH) }
    val dateFormat by lazy { SimpleDateFormat("MMMM d, yyyy", Locale.ENGLISH) }
    val fileNameDateFormat by lazy { SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH) }
    val fullMonthFormat by lazy { SimpleDateFormat("MMMM", Locale.ENGLISH) }
    val datePartFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH) }
    val displayPatternFormat by lazy { SimpleDateFormat("MM/dd/yyyy", Locale("en")) }
    val shortYearFormat by lazy { SimpleDateFormat("MM/dd/yy", Locale("en")) }
    private val parseFormat by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH) }
    private val rawDateFormat by lazy { SimpleDateFormat("yyyyMMdd", Locale.ENGLISH) }
    val rawTimeFormat by lazy { SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH) }
    val zoneOffsetFormat by lazy { SimpleDateFormat("yyyy-MM-dd-HH:mma", Locale.ENGLISH) }
    val numericFormat by lazy { SimpleDateFormat("yyyyMMdd", Locale.ENGLISH) }
    private val hourFormat by lazy { SimpleDateFormat("HH", Locale.ENGLISH) }
    val minuteFormat by lazy { SimpleDateFormat("mm", Locale.ENGLISH) }
    val amPmTimeFormat by lazy { SimpleDateFormat("hh:mm a", Locale.ENGLISH) }
    val timeOfDayFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
    private val dateOnlyFormat by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH) }
    private val timeOnlyFormat by lazy { SimpleDateFormat("hh:mm:ss", Locale.ENGLISH) }
    val alternateShortFormat by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("MM/dd", Locale.ENGLISH) }
    val isoOffsetDateTimeFormatter by lazy(LazyThreadSafetyMode.PUBLICATION) { DateTimeFormatter.ISO_OFFSET_DATE_TIME }

    fun outputDate(date: Date): String = outputFormat.format(date)
    fun shortTimeFormat(date: Date): String = shortTimeFormat.format(date)
    fun parseTimeAsTime(date: String): Date = runCatching { parseFormat.parse(date) ?: Date() }.getOrDefault(Date())


    /*
     * The members below are the ones the screens that imported DateTimeUtils call. Server
     * date-times ("2024-05-01T08:30:00") are read and written with serverDateFormat; what the
     * user sees uses the display formats above.
     */

    /** The format of the server's date-times, for callers that convert with it themselves. */
    val serverFormat: SimpleDateFormat
        get() = serverDateFormat

    /** Times of day as the screens show them, e.g. "8:30 AM". */
    val formatHMmA by lazy { SimpleDateFormat("h:mm a", Locale.ENGLISH) }

    /** The time shown after a day in the note headers, e.g. "08:30 AM". */
    val punchFormat by lazy { SimpleDateFormat("hh:mm a", Locale.ENGLISH) }

    /** Day, month and year, e.g. "01 May 2024"; made on first use. */
    val dayMonthYearFormatter: Lazy<SimpleDateFormat> = lazy { SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH) }

    /** Reads a server date-time; throws [java.text.ParseException] when it is not one. */
    fun parseServerDate(date: String): Date {
        return synchronized(serverDateFormat) { serverDateFormat.parse(date) } ?: throw java.text.ParseException(date, 0)
    }

    /**
     * Reads a server date-time; one that cannot be read gives the current time. The one format is
     * shared, and SimpleDateFormat is not safe across threads: the work log report's loaders read
     * through it together, so each read holds it.
     */
    fun parseDate(date: String): Date = synchronized(serverDateFormat) { parseDate(date, serverDateFormat) }

    /** Reads a working-hours time, which the server sends as a date-time. */
    fun parseTime(time: String): Date = parseDate(time)

    /** Milliseconds of a server date-time, or 0 when it cannot be read; holds the format as [parseDate] does. */
    fun toMillis(date: String): Long =
        synchronized(serverDateFormat) { runCatching { serverDateFormat.parse(date)?.time }.getOrNull() } ?: 0L

    /** Minutes after midnight of a working-hours time, e.g. "2024-05-01T08:30:00" gives 510. */
    fun toMinutes(time: String): Int {
        val calendar = Calendar.getInstance().apply { this.time = parseTime(time) }
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    /** Milliseconds of a UTC time stamp such as "2024-05-01T08:30:00.000Z". */
    fun toEpochMillis(utcDate: String): Long = parseUtcDate(utcDate).time

    fun toUtcMillis(utcDate: String): Long = parseUtcDate(utcDate).time

    fun toLocalDate(calendar: Calendar): LocalDate =
        calendar.toInstant().atZone(calendar.timeZone.toZoneId()).toLocalDate()

    /** The time of day as shown, e.g. "08:30 AM". */
    fun formatTime(date: Date): String = amPmTimeFormat.format(date)

    /** A server date-time string shown as its time of day; empty for null or empty. */
    fun formatTime(date: String?): String =
        if (date.isNullOrEmpty()) "" else amPmTimeFormat.format(parseDate(date))

    /** A time chosen on a picker, in the server's date-time format, as working hours are sent. */
    fun formatTime(millis: Long): String = synchronized(serverDateFormat) { serverDateFormat.format(Date(millis)) }

    fun formatTimeMillis(millis: Long): String = synchronized(serverDateFormat) { serverDateFormat.format(Date(millis)) }

    /** A moment in the server's date-time format. */
    fun formatDateTime(millis: Long): String = synchronized(serverDateFormat) { serverDateFormat.format(Date(millis)) }

    /** The time of day of a server date-time string, e.g. "08:30 AM". */
    fun formatTimeString(date: String): String = formatTime(date)

    /** A server date-time string as a date on screen, e.g. "May 01, 2024"; empty for null. */
    fun formatDisplayDate(date: String?): String =
        if (date.isNullOrEmpty()) "" else displayFormat.format(parseDate(date))

    fun formatProjectDate(date: String?): String = formatDisplayDate(date)

    /** [date] in the medium form shown on screen, e.g. "May 01, 2024". */
    fun formatMediumDate(date: Date): String = displayFormat.format(date)

    fun formatDateString(date: String): String = formatDisplayDate(date)

    /** The weekday of [date], e.g. "Monday". */
    fun formatDay(date: Date): String = dayNameFormat.format(date)

    /** Time passed since a clock-in, as the timers show it; see [formatElapsedTime]. */
    fun formatElapsed(millis: Long): String = formatElapsedTime(millis)

    /** The start of the day of a server date-time, e.g. "2020-01-31T00:00:00". */
    fun toDayServerFormat(date: String?): String = toStartOfDayString(date)

    /** Working days (Calendar numbering, 1 = Sunday) as a list of day names; see [daysOfWeek]. */
    fun formatWorkingDays(days: List<Int>): String = daysOfWeek(days)

    fun currentZone(): ZoneId = ZoneId.systemDefault()

    companion object {
        fun nowMillis(): Long = System.currentTimeMillis()

        fun currentMillis(): Long = System.currentTimeMillis()

        /** The Unix time in seconds [days] days before now, e.g. 7 gives a week ago. */
        fun getPastDateTimestamp(days: Int): Long =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong()))

        /**
         * A server date-time read with [serverFormat] and shown as a date in [zone], e.g.
         * "May 01, 2024"; empty when [date] is null or cannot be read.
         */
        fun formatServerDate(date: String?, serverFormat: SimpleDateFormat, zone: ZoneId): String {
            if (date.isNullOrEmpty()) return ""
            val parsed = runCatching { serverFormat.parse(date) }.getOrNull() ?: return ""
            return DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.ENGLISH)
                .format(parsed.toInstant().atZone(zone))
        }
        fun isInTimeRange(start: Date, end: Date): Boolean {
            var inRange = false
            try {
                val currentTime = LocalTime.now()
                val startTime = start.toLocalTime()
                val endTime = end.toLocalTime()

                // Both bounds are strict and only the time of day is compared. A range whose end
                // is earlier than its start never matches.
                if (currentTime.isAfter(startTime) && currentTime.isBefore(endTime)) {
                    inRange = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return inRange
        }
    }

    fun parseServerDateOrNow(date: String): Date {
        return parseDate(date)
    }

    /**
     * Parses a UTC time stamp such as "2024-05-01T08:30:00.000Z" into the instant it names.
     */
    fun parseUtcDate(date: String): Date {
        return parseDate(date, utcDateParser)
    }

    fun parseDefaultDate(date: String): Date {
        return parseDate(date, defaultFormat)
    }

    /**
     * 'Z' is matched as a literal character, not as an offset, so the time is read in the device's
     * default zone.
     */
    fun parseIsoInstant(date: String): Date {
        return try {
            isoDateParser.parse(date) ?: Date()
        } catch (e: Exception) {
            Log.e(DateTimeHelper::class.java.canonicalName, "Cannot parse the value: \"$date\"")
            Date()
        }
    }

    private fun parseDate(value: String, formatter: SimpleDateFormat): Date {
        return runCatching {
            formatter.parse(value) ?: Date()
        }.getOrElse {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch")
            Date()
        }
    }

    fun formatMillis(millis: Long?): String {
        return try {
            // A null millis throws at !! and is caught, so the result is the text "null".
            synchronized(serverDateFormat) { serverDateFormat.format(Date(millis!!)) }
        } catch (e: Exception) {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch")
            millis.toString()
        }
    }

    /** Now in the default zone, as defaultFormat writes it, e.g. "2024-05-01T08:30:00.000+02:00". */
    fun formatNowInDefaultZone(millis: Long = System.currentTimeMillis()): String = formatDefault(millis)

    fun formatDefault(millis: Long): String {
        return try {
            defaultFormat.format(Date(millis))
        } catch (e: Exception) {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch")
            millis.toString()
        }
    }

    fun formatLocalDateTime(date: LocalDateTime): String? {
        return runCatching {
            date.format(localDateTimeOutputFormat)
        }.getOrNull()
    }

    fun toDatePattern(serverDate: String?): String {
        val result = runCatching {
            if (serverDate == null) {
                Logger.instance.d("serverDate is null. Can't convert into necessary format")
                // This is a non-local return out of runCatching, so a null input yields the
                // pattern text itself. An unparseable string does not reach getOrElse, because
                // parseIsoInstant already falls back to the current date.
                return "MM/dd/yyyy"
            } else {
                val parsedDate = parseIsoInstant(serverDate)
                displayPatternFormat.format(parsedDate)
            }
        }.getOrElse {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch")
            "MM/dd/yyyy"
        }

        return result
    }

    fun toEndOfDayString(date: String?): String {
        var dateTimeString = ""
        if (date == null) return ""
        try {
            // The time of day is written as literal text in the pattern, so the output always ends
            // in 23:59:59. Input must carry a time part: a bare "yyyy-MM-dd" fails
            // ISO_LOCAL_DATE_TIME and returns "".
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'23:59:59")
            dateTimeString = LocalDateTime.parse(date, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .withHour(23).withMinute(59).withSecond(59).format(formatter)
        } catch (e: Exception) {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch")
        }
        return dateTimeString
    }

    fun toStartOfDayString(date: String?): String {
        var dateTimeString = ""
        if (date.isNullOrEmpty()) return ""
        try {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00")
            dateTimeString = LocalDateTime.parse(date, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                .withHour(0).withMinute(0).withSecond(0).format(formatter)
        } catch (e: Exception) {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch")
        }
        return dateTimeString
    }

    // Reads the hour after "T" and the minute after ":" into today's calendar
    fun timeStringToMillis(time: String?): Long? {
        var millis: Long? = null
        try {
            val calendar = Calendar.getInstance()
            // substringAfter returns the whole string when there is no "T", so a plain "09:30"
            // reads the same as "...T09:30:00". Seconds and milliseconds stay from the current
            // time. A null time gives now, and non-digits give null.
            time?.substringAfter("T")?.take(2)?.toInt()?.let {
                calendar.set(Calendar.HOUR_OF_DAY, it)
            }
            time?.substringAfter(":")?.take(2)?.toInt()?.let {
                calendar.set(Calendar.MINUTE, it)
            }
            millis = calendar.timeInMillis
        } catch (e: Exception) {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch")
        }
        return millis
    }

    fun convertToOutputDate(date: String): String {
        return convertDateFormat(date, inputFormat, outputFormat)
    }

    fun convertToDisplayDateSafe(dateFormat: String): String {
        return try {
            val date = inputFormat.parse(dateFormat)
            if (date != null) dateLabelFormat.format(date) else ""
        } catch (e: Exception) {
            ""
        }
    }

    fun nowInTimeZone(
        timeZoneName: String = TimeZone.getDefault().id,
        millis: Long = System.currentTimeMillis(),
    ): String {
        return try {
            // The zone is set on the shared formatter and stays for later calls. An unknown id
            // makes TimeZone.getTimeZone return GMT.
            utcOffsetFormat.timeZone = TimeZone.getTimeZone(timeZoneName)
            utcOffsetFormat.format(Date(millis))
        } catch (e: Exception) {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch")
            millis.toString()
        }
    }

    fun daysOfWeek(daysOfWeek: List<Int>): String {
        val weekDays: MutableList<DayOfWeek> = ArrayList()
        val days: MutableList<String> = ArrayList()
        // Input uses Calendar numbering (1 = Sunday, 2 = Monday, ... 7 = Saturday). It is mapped
        // to java.time by treating 1 as SUNDAY and shifting the rest down by one. Values below 1
        // or above 8 make DayOfWeek.of throw.
        daysOfWeek.forEach { dayNumber ->
            if (dayNumber == 1) weekDays.add(DayOfWeek.SUNDAY) else weekDays.add(
                DayOfWeek.of(
                    dayNumber - 1
                )
            )
        }
        // DayOfWeek sorts Monday first, so Sunday always comes last. For example, [1, 2, 7] gives
        // "Mon, Sat, Sun". Duplicates are kept.
        weekDays.sort()
        for (dayOfWeek in weekDays) {
            days.add(
                dayOfWeek.name.lowercase()
                    .replaceFirstChar { it.uppercase() }.substring(0, 3)
            )
        }
        return days.joinToString()
    }

    // Formats milliseconds as hours, minutes and seconds
    fun formatElapsedTime(millis: Long): String {
        // For example, 3_723_000 ms gives "01:02 03": hours and minutes are joined by a colon,
        // seconds by a space. Hours are not capped at 24.
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val remaining = millis - TimeUnit.HOURS.toMillis(hours)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remaining - TimeUnit.MINUTES.toMillis(minutes))
        return String.format("%02d:%02d %02d", hours, minutes, seconds)
    }

    // Minute component (0-59) of a duration in milliseconds
    fun minutesOf(millis: Long): Long {
        // For example, 3_723_000 ms is 62 whole minutes, which gives 2.
        return millis / 60000 % 60
    }

    // Moves forward from the given time to the next matching day of week
    fun nextDayOfWeek(dayOfWeek: Int, millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.time = Date(millis)
        val now = Calendar.getInstance()
        val today = Calendar.getInstance()
        today.timeInMillis = now.timeInMillis
        val target = Calendar.getInstance()
        target.timeInMillis = millis
        val isSameDay = today.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH) &&
            today.get(Calendar.MONTH) == target.get(Calendar.MONTH) &&
            today.get(Calendar.YEAR) == target.get(Calendar.YEAR)
        val isTodayTheDay = now.get(Calendar.DAY_OF_WEEK) == dayOfWeek
        // When millis falls on today, it is returned unchanged only if today is already the
        // requested weekday and millis is not yet past. Otherwise the do-while moves at least one
        // day, so a passed time on the right weekday lands a week later.
        if (isSameDay) {
            if (!isTodayTheDay || millis < now.timeInMillis) {
                do {
                    calendar.add(Calendar.DAY_OF_WEEK, 1)
                } while (calendar.get(Calendar.DAY_OF_WEEK) != dayOfWeek)
                calendar.timeInMillis
            }
        } else {
            // On any other day the do-while still moves at least one day, so a date that already
            // is the requested weekday moves forward a full week.
            do {
                calendar.add(Calendar.DAY_OF_WEEK, 1)
            } while (calendar.get(Calendar.DAY_OF_WEEK) != dayOfWeek)
        }
        return calendar.timeInMillis
    }

    fun endOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        // The result is 23:59:00 of that day in the default zone, and the milliseconds of the
        // input are kept.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis
    }

    fun startOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        // The result is 00:01:00 of that day, not midnight, and the milliseconds of the input are
        // kept.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 1)
        calendar.set(Calendar.SECOND, 0)
        return calendar.timeInMillis
    }

    fun isInFuture(millis: Long): Boolean {
        return millis > Calendar.getInstance().timeInMillis
    }

    fun isWorkingDay(workingDays: List<Int>, millis: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date(millis)
        // workingDays uses Calendar numbering, 1 = Sunday through 7 = Saturday, in the default
        // zone.
        return workingDays.contains(calendar.get(Calendar.DAY_OF_WEEK))
    }

    fun currentUtcMillis(): Long {
        // timeInMillis counts from the epoch whatever the calendar's zone, so this equals the
        // current system time.
        return Calendar.getInstance(TimeZone.getTimeZone(ZoneId.of("UTC"))).timeInMillis
    }

    fun truncateToMinutes(millis: Long): Long {
        // Drops seconds and milliseconds: 125_500 gives 120_000.
        return TimeUnit.MINUTES.toMillis(TimeUnit.MILLISECONDS.toMinutes(millis))
    }

    fun toHoursAndMinutes(seconds: Long): Pair<Long, Long> {
        val hours = TimeUnit.SECONDS.toHours(seconds)
        // For example, 3723 s gives (1, 2). Leftover seconds are dropped, not rounded.
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60
        return Pair(hours, minutes)
    }

    fun formatDuration(seconds: Long, hideZeroHours: Boolean = false): String {
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) - TimeUnit.SECONDS.toHours(seconds) * 60
        // For example, 3723 s gives "1 hrs 2 min". With hideZeroHours, 1800 s gives "30 min".
        return if (hideZeroHours && hours == 0L) "$minutes min" else "$hours hrs $minutes min"
    }

    fun formatSecondsAsClock(seconds: Long): String {
        val millis = TimeUnit.SECONDS.toMillis(seconds)
        // For example, 3723 s gives "01:02". Any value under 60 s gives "00:00", and seconds are
        // dropped.
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = minutesOf(millis)
        return if (minutes == 0L && hours == 0L) {
            "00:00"
        } else {
            String.format("%02d:%02d", hours, minutes)
        }
    }

    fun parseTimestampOrNow(date: String): Date {
        return parseDate(date, timestampFormat)
    }

    fun parseAlternateOrNow(date: String): Date {
        return parseDate(date, alternateFormat)
    }

    fun toLocalizedDate(date: String): String {
        return convertDateFormat(date, serverDateFormat, localizedFormat)
    }

    fun toLongDate(serverDate: String): String {
        return convertDateFormat(serverDate, serverDateFormat, serverLongFormat)
    }

    fun toDisplayDate(date: String): String {
        return convertDateFormat(date, serverDateFormat, displayFormat)
    }

    fun toDateLabel(serverDate: String): String {
        return convertDateFormat(serverDate, serverDateFormat, dateLabelFormat)
    }

    fun toServerTime(serverDate: String): String {
        return convertDateFormat(serverDate, serverDateFormat, serverTimeFormat)
    }

    fun serverDateToMillis(date: String): Long {
        var millis = 0L
        try {
            // Returns 0 when the text does not match; defaultDateToMillis follows the same rule.
            synchronized(serverDateFormat) { serverDateFormat.parse(date) }?.let {
                millis = it.time
            }
        } catch (e: Exception) {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch", e)
        }
        return millis
    }

    fun defaultDateToMillis(date: String): Long {
        var millis = 0L
        try {
            defaultFormat.parse(date)?.let {
                millis = it.time
            }
        } catch (e: Exception) {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch", e)
        }
        return millis
    }

    fun parseLocalDate(date: String): LocalDate {
        return runCatching {
            // Fails over to today's date, so callers cannot tell a bad input from today.
            LocalDate.parse(date, localDateParser)
        }.onFailure {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch", it)
        }.getOrNull() ?: LocalDate.now()
    }

    fun parseLocalDateTime(date: String): LocalDateTime {
        return runCatching {
            LocalDateTime.parse(date, localDateTimeParser.value)
        }.onFailure {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch", it)
        }.getOrNull() ?: LocalDateTime.now()
    }

    fun formatWithOrdinalSuffix(dateStr: String?): String {
        val date = runCatching {
            dateStr?.let { defaultFormat.parse(it) } ?: Date()
        }.getOrElse {
            Log.e(DateTimeHelper::class.java.canonicalName, "catch")
            Date()
        }

        val calendar = Calendar.getInstance()
        calendar.time = date

        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // The 11..13 check must come before the last-digit checks, so 11, 12 and 13 get "th" while
        // 1, 21 and 31 get "st".
        val suffix = when {
            day % 100 in 11..13 -> "th"
            day % 10 == 1 -> "st"
            day % 10 == 2 -> "nd"
            day % 10 == 3 -> "rd"
            else -> "th"
        }

        // The suffix sits inside quotes, so SimpleDateFormat prints it as literal text. Day 22
        // gives the pattern "MMM d'nd' yyyy". A null or unparseable input formats today instead.
        val pattern = "MMM d'%s' yyyy".replace("%s", suffix)  // <-- here suffix is applied
        val format = SimpleDateFormat(pattern, Locale.ENGLISH)

        return format.format(date)
    }

    fun dateToMillis(date: String?): Long? {
        var millis: Long? = null
        if (date != null) {
            try {
                parseFormat.parse(date)?.let {
                    millis = it.time
                }
            } catch (e: Exception) {
                Log.e(DateTimeHelper::class.java.canonicalName, "catch")
            }
        }
        return millis
    }

    fun formatDate(date: Date): String {
        return displayFormat.format(date)
    }

    fun formatDatePart(millis: Long): String {
        return datePartFormat.format(Date(millis))
    }

    fun splitISODate(dateString: String): Pair<String, String> {
        // Input is read as "yyyy/MM/dd HH:mm:ss", and failures fall back to now. The time part is
        // printed in 12-hour form with no AM/PM marker, so 13:05:00 becomes "01:05:00".
        val date = parseTimeAsTime(dateString)
        return Pair(dateOnlyFormat.format(date), timeOnlyFormat.format(date))
    }

    fun convertDateFormat(
        inputDate: String,
        inputDateFormat: SimpleDateFormat,
        outputDateFormat: SimpleDateFormat,
    ): String {
        // Unparseable input becomes 0, so the output is the epoch formatted in the default zone
        // rather than an empty string.
        val millis = try {
            (synchronized(inputDateFormat) { inputDateFormat.parse(inputDate) }?.time).orZero()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
        return outputDateFormat.format(Date(millis))
    }

    fun formatDateLabel(date: Date): String {
        return dateLabelFormat.format(date)
    }

    fun formatRelativeLabel(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date

        // The whole calendar date is compared in the default zone, year included.
        val currentDay = toLocalDate(calendar)
        val today = LocalDate.now()

        return when {
            currentDay == today -> resources.getString(R.string.today)
            currentDay == today.minusDays(1) -> resources.getString(R.string.yesterday)
            else -> longDateFormat.format(date)
        }
    }

    /** Hours and minutes of a duration in seconds, as the work log's totals come, e.g. 9_000 gives (2, 30). */
    fun splitHoursMinutes(seconds: Long): Pair<Long, Long> =
        Pair(TimeUnit.SECONDS.toHours(seconds), TimeUnit.SECONDS.toMinutes(seconds) % 60)

    /** A server date as its date and weekday texts, e.g. ("May 1", "Wednesday"). */
    fun splitDateParts(date: String): Pair<String, String> {
        val parsed = parseDate(date)
        return Pair(monthDayFormat.format(parsed), dayNameFormat.format(parsed))
    }

    fun extractHour(millis: Long): Int {
        // Reads the 24-hour hour in the default zone. A non-number falls back to 0.
        return hourFormat.format(Date(millis)).toIntOrNull() ?: 0
    }

    /** A moment as a server date-time, e.g. "2024-05-01T08:30:00". */
    fun formatServerMillis(millis: Long): String = formatDateTime(millis)

    /** Reads a server date-time such as a note's date; one that cannot be read gives now. */
    fun parseTimestamp(date: String): Date = parseDate(date)

    /** An elapsed time as the clock screens show it, e.g. "01:02 03"; see [formatElapsedTime]. */
    fun formatHms(millis: Long): String = formatElapsedTime(millis)

    /** Milliseconds of a date-time in the default format, e.g. a punch's clockedInAtUtc. */
    fun parseDefaultMillis(date: String): Long = parseDefaultDate(date).time

    /** The current time in milliseconds since the epoch (UTC based). */
    fun utcNowMillis(): Long = System.currentTimeMillis()
}
