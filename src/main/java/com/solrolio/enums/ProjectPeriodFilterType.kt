/*
 * Yearly or monthly period filter, each holding its label's string resource id.
 */
package com.solrolio.enums

import com.solrolio.R

enum class ProjectPeriodFilterType(val string: Int) {
    YEARLY(R.string.period_filter_yearly), MONTHLY(R.string.period_filter_monthly)
}
