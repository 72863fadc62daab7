/*
 * Snackbar styles, each pairing a color resource with an icon drawable resource; WARNING uses the
 * not-found icon rather than a warning-specific one.
 */
package com.solrolio.enums

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.solrolio.R

enum class SnackbarType(@ColorRes val colorRes: Int, @DrawableRes val iconRes: Int) {
    SUCCESS(R.color.success, R.drawable.ic_snackbar_success),
    WARNING(R.color.warning, R.drawable.ic_not_found),
    ERROR(R.color.error, R.drawable.ic_snackbar_error)
}
