/*
 * Handles activity recognition results. It maps the most probable detected activity to a
 * PhysicalActivityType, stores it as the active activity, marks the update in preferences and
 * publishes an update event. An intent without a result only produces a log line and changes no
 * state.
 */
package com.solrolio.receiver.physicalActivity

import activityreceiver.ActivityRecognitionReceiverBase
import app.PhysicalActivityUpdatedEvent
import events.EventPublisher
import logging.Logger
import activity.tracking.ActivityRepository
import activity.tracking.PhysicalActivityType
import app.preferences.flow.AppPreferences

import android.content.Context
import android.content.Intent

import com.google.android.gms.location.ActivityRecognitionResult

/**
 * Broadcast receiver for us to receive intents from ActivityRecognitionClient.
 */
class PhysicalActivityRecognitionBroadcastReceiver : ActivityRecognitionReceiverBase() {

    lateinit var appPreferences: AppPreferences

    lateinit var physicalActivityDataManager: ActivityRepository

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        ActivityRecognitionResult.extractResult(intent)?.let {
            // Matching is by the numeric type code; a code with no matching enum constant falls
            // back to UNKNOWN instead of dropping the result.
            val activityType = PhysicalActivityType.values().find { type ->
                type.type == it.mostProbableActivity.type
            } ?: PhysicalActivityType.UNKNOWN

            // The log below reports the type returned by the repository, not activityType itself.
            val processedActivity = physicalActivityDataManager.setActiveActivity(activityType)

            Logger.log("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION (RECOGNITION). Selected for processing (mostProbableActivity): ${processedActivity.type.name}, confidence: ${it.mostProbableActivity}")

            // The mark and the event happen only when a result was extracted.
            appPreferences.markPhysicalActivityUpdated()
            EventPublisher.publish(PhysicalActivityUpdatedEvent())
        } ?: run {
            Logger.log("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION (RECOGNITION): Result was null.")
        }
    }
}
