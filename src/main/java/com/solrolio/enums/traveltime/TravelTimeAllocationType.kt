package com.solrolio.enums.traveltime

import com.solrolio.R

/**
 * Each value pairs a display-name string resource with a description string resource for the same
 * option.
 */
enum class TravelTimeAllocationType(val nameStrRes: Int, val descriptionStrRes: Int)
{
    /** Travel time is not assigned to any location */
    UNASSIGNED(R.string.app_enum_unassigned, R.string.app_unassigned_des),

    /** Assign travel time to the origin location */
    ASSIGN_TO_ORIGIN(R.string.app_enum_origin, R.string.app_origin_des),

    /** Assign travel time to the destination location */
    ASSIGN_TO_DESTINATION(R.string.app_enum_destination, R.string.app_destination_des)
}
