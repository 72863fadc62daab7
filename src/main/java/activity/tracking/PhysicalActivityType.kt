package activity.tracking

/**
 * The activities that activity recognition reports. [type] is Play services' DetectedActivity
 * code for it, which the broadcast receivers match incoming results against.
 */
enum class PhysicalActivityType(val type: Int) {
    IN_VEHICLE(0),
    ON_BICYCLE(1),
    ON_FOOT(2),
    STILL(3),
    UNKNOWN(4),
    TILTING(5),
    WALKING(7),
    RUNNING(8);

    companion object {
        /** The types that mean the user is on the move. */
        val MOVING_TYPES: List<PhysicalActivityType> = listOf(IN_VEHICLE, ON_BICYCLE, RUNNING, ON_FOOT, WALKING)

        /** Which of two activities wins: the one earlier in this list, moving ones first. */
        val priorityOrder: List<PhysicalActivityType> = MOVING_TYPES + listOf(TILTING, STILL)

        /** The recognised types, in the order the latest stored activity is looked up by. */
        val types: List<PhysicalActivityType> = priorityOrder
    }
}
