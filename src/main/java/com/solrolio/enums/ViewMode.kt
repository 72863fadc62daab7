/*
 * Two modes of one screen, each with the description string shown for it.
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import com.solrolio.R

enum class ViewMode(@StringRes val descriptionResId: Int) {
    SETUP(R.string.automatic_clock_in_and_out_configuration),
    EDIT(R.string.automatic_clock_in_and_out_edit)
}
