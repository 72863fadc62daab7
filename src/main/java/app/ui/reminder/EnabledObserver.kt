package app.ui.reminder

import com.solrolio.enums.TimeReminderType

/** What a tap on a time-reminder row hands on: the row's reminder type. */
typealias EnabledObserver = (TimeReminderType) -> Unit
