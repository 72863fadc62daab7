package app.project.sorting

import app.core.DateTimeHelper

/**
 * Holds what the punch list's comparators need to order a day's punches and travel times.
 */
class PunchSorter(val dateTimeUtils: DateTimeHelper)
