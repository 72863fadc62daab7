/*
 * Feeds hand-built Play services results to the two physical-activity receivers, then reads back
 * which stored activity is marked current. Both tests reach the receivers only through
 * Background.broadcast, so delivery goes through the manifest and the main looper. They read the
 * result from physicalActivityDataManager of the signed-in component. The recognition result goes
 * into the intent as a Parcelable extra, while the transition result is written with
 * SafeParcelableSerializer under its own extra key.
 */
package com.solrolio.receiver

import activity.tracking.PhysicalActivityType
import app.profile3.SignedInOwner
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.solrolio.receiver.physicalActivity.PhysicalActivityRecognitionBroadcastReceiver
import com.solrolio.receiver.physicalActivity.PhysicalActivityTransitionBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 21 (activity recognition): Play services' activity-recognition result reaches
 * PhysicalActivityRecognitionBroadcastReceiver, which stores the most probable activity as the
 * user's current one (read by the geofence checks); an intent without a result changes nothing.
 * Play services' transition result reaches PhysicalActivityTransitionBroadcastReceiver, whose
 * entered activity becomes the current one (an exited one does not).
 */
@RunWith(RobolectricTestRunner::class)
class ActivityRecognitionReceiverTest {

    @Test
    fun theMostProbableActivityBecomesTheCurrentOne() {
        val activities = SignedInOwner.component().physicalActivityDataManager.get()
        val receiver = PhysicalActivityRecognitionBroadcastReceiver::class.java

        Background.broadcast(Background.intent(receiver))
        // An intent carrying no result extra must leave no activity marked current.
        assertEquals(null, activities.getPhysicalActivities().singleOrNull { it.isCurrent }?.type)

        // Confidences of 85 for in-vehicle and 10 for walking: the receiver must pick in-vehicle,
        // the higher of the two.
        val result = ActivityRecognitionResult(listOf(DetectedActivity(DetectedActivity.IN_VEHICLE, 85),
            DetectedActivity(DetectedActivity.WALKING, 10)), System.currentTimeMillis(), android.os.SystemClock.elapsedRealtime())
        // The extra key is the one under which Play services delivers recognition results, and the
        // receiver reads it from there.
        Background.broadcast(Background.intent(receiver).putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result))
        assertEquals(PhysicalActivityType.IN_VEHICLE, activities.getPhysicalActivities().single { it.isCurrent }.type)
    }

    @Test
    fun theEnteredActivityBecomesTheCurrentOne() {
        val activities = SignedInOwner.component().physicalActivityDataManager.get()
        val now = android.os.SystemClock.elapsedRealtimeNanos()
        // An exit from in-vehicle and an enter into walking at the same instant; only the enter
        // counts, so walking is expected even though in-vehicle is listed first.
        val result = ActivityTransitionResult(listOf(
            ActivityTransitionEvent(DetectedActivity.IN_VEHICLE, ActivityTransition.ACTIVITY_TRANSITION_EXIT, now),
            ActivityTransitionEvent(DetectedActivity.WALKING, ActivityTransition.ACTIVITY_TRANSITION_ENTER, now)))
        val intent = Background.intent(PhysicalActivityTransitionBroadcastReceiver::class.java)
        // Transition results are SafeParcelable, so they are serialized into a byte-array extra
        // rather than put as a Parcelable.
        SafeParcelableSerializer.serializeToIntentExtra(result, intent, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")
        Background.broadcast(intent)
        assertEquals(PhysicalActivityType.WALKING, activities.getPhysicalActivities().single { it.isCurrent }.type)
    }
}
