/*
 * Work log display modes, each with a title string resource.
 */
package com.solrolio.enums

import androidx.annotation.StringRes
import com.solrolio.R

enum class WorkLogViewType(@StringRes val titleResId: Int) {
    LIST(R.string.list_view),
    TIMELINE(R.string.timeline_view)
}
