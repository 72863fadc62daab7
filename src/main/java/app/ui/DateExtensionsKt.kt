package app.ui

import java.time.LocalTime
import java.time.ZoneId
import java.util.Date

/** The time of day of this moment in the default zone. */
fun Date.toLocalTime(): LocalTime = toInstant().atZone(ZoneId.systemDefault()).toLocalTime()
