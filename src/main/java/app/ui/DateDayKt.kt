package app.ui

import java.util.Date
import java.util.concurrent.TimeUnit

/** The start of this date's day, counted in UTC (callers shift zone-local dates into UTC first). */
fun Date.toYearMonthDay(): Date = Date(time - Math.floorMod(time, TimeUnit.DAYS.toMillis(1)))
