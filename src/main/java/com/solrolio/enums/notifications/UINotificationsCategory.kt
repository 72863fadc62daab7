/*
 * Pairs each notification category with its on-screen label and adds an ALL entry that has no
 * underlying category.
 */
package com.solrolio.enums.notifications

import androidx.annotation.StringRes
import com.solrolio.R

enum class UINotificationsCategory(
    val original: NotificationCategory?,
    @param:StringRes val textRes: Int,
) {
    /**
     * A null original marks the one entry with no NotificationCategory, so code reading original
     * must handle null.
     */
    ALL(null, R.string.all_caps),
    YOU(NotificationCategory.YOU, R.string.title_you),
    TIMESHEET(NotificationCategory.TIMESHEET, R.string.text_timesheet),
    TEAM(NotificationCategory.TEAM, R.string.text_team),
    PROJECTS(NotificationCategory.PROJECTS, R.string.text_projects),
}
