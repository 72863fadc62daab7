/*
 * Lists the leaderboard time windows, each with the string resource used for its title.
 */
package com.solrolio.enums.leaderboard

import androidx.annotation.StringRes
import com.solrolio.R

enum class LeaderboardPeriodType(
    @param:StringRes val titleResId: Int
) {
    WEEK(R.string.text_title_week),
    MONTH(R.string.text_title_month),
    ALL_TIME(R.string.text_title_all),
}
