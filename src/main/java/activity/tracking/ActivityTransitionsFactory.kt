/*
 * Provides the transition list for activity transition requests as a function value. Each call
 * asks the manager for a new list of ten transitions: an ENTER and an EXIT for each of in vehicle,
 * on bicycle, walking, running and still.
 */
package activity.tracking

import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.DetectedActivity

class ActivityTransitionsFactory(@JvmField val manager: PhysicalActivityManager): () -> List<ActivityTransition> {
    /**
     * Order is fixed: for each activity, ENTER comes before EXIT. Adding an activity type here
     * means adding both of its entries, or only one direction will be requested.
     */
    override fun invoke(): List<ActivityTransition> = listOf(
        manager.buildActivityTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
        manager.buildActivityTransition(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
        manager.buildActivityTransition(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
        manager.buildActivityTransition(DetectedActivity.ON_BICYCLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
        manager.buildActivityTransition(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
        manager.buildActivityTransition(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
        manager.buildActivityTransition(DetectedActivity.RUNNING, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
        manager.buildActivityTransition(DetectedActivity.RUNNING, ActivityTransition.ACTIVITY_TRANSITION_EXIT),
        manager.buildActivityTransition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_ENTER),
        manager.buildActivityTransition(DetectedActivity.STILL, ActivityTransition.ACTIVITY_TRANSITION_EXIT)
    )
}
