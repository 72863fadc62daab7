/*
 * Picks the drawable icon for each kind of map marker: project, supplier, head office, clock-in or
 * clock-out.
 */
package com.solrolio.enums

import androidx.annotation.DrawableRes
import com.solrolio.R

enum class MapMarkerType(@DrawableRes val iconRes: Int) {
    PROJECT(R.drawable.ic_marker_project),
    SUPPLIER(R.drawable.ic_marker_supplier),
    HEAD_OFFICE(R.drawable.ic_marker_head_office),
    CLOCK_IN(R.drawable.ic_map_clock_in),
    CLOCK_OUT(R.drawable.ic_map_clock_out),
}
