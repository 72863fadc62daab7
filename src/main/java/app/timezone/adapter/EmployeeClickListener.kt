package app.timezone.adapter

import com.solrolio.entity.timezone.TimeZone

/** A tap on a time zone's row, with that time zone (TimeZoneAdapter's callback). */
typealias EmployeeClickListener = (TimeZone) -> Unit
