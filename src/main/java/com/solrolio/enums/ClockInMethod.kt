/*
 * Maps each clock-in method to a label string resource and a color resource for that label.
 */
package com.solrolio.enums

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solrolio.R

enum class ClockInMethod(@StringRes val descriptionResId: Int, @ColorRes val descriptionColorResId: Int) {
    AUTO(R.string.mobile_auto, R.color.warnOrange), MANUAL(R.string.mobile_manual, R.color.warnOrange),
    /**
     * NOT_SET alone uses the error color; the other three share the warning color.
     */
    NO_GPS(R.string.mobile_no_gps, R.color.warnOrange), NOT_SET(R.string.mobile_not_set, R.color.errorRed),
}
