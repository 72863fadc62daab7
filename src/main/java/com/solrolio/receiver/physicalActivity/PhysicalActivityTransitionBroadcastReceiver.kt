/*
 * Handles batches of activity transition events. Each enter or exit event is mapped to a
 * PhysicalActivityType, converted to a wall-clock time and appended to a single log message. Enter
 * events set the repository's active activity, so with several enters in one batch the last one
 * wins. After the loop, the update is marked in preferences and one event is published per batch,
 * even when the batch held only exits.
 */
package com.solrolio.receiver.physicalActivity

import activityreceiver.ActivityTransitionReceiverBase
import app.PhysicalActivityUpdatedEvent
import events.EventPublisher
import logging.Logger
import activity.tracking.ActivityRepository
import activity.tracking.PhysicalActivityType
import app.preferences.flow.AppPreferences
import app.core.DateTimeHelper

import android.content.Context
import android.content.Intent
import android.os.SystemClock

import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionResult

import java.util.Date
import java.util.TimeZone

/**
 * Broadcast receiver for us to receive events from ActivityRecognitionClient.
 */
@Suppress("DEPRECATION")
class PhysicalActivityTransitionBroadcastReceiver : ActivityTransitionReceiverBase() {

    lateinit var appPreferences: AppPreferences

    lateinit var physicalActivityDataManager: ActivityRepository

    lateinit var dateTimeUtils: DateTimeHelper

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // An intent that carries no transition result returns here, so nothing is logged, marked
        // or published.
        val result = ActivityTransitionResult.extractResult(intent) ?: return

        var message = ""

        result.transitionEvents.forEach { event ->
            val activityType = PhysicalActivityType.values().find { type ->
                type.type == event.activityType
            } ?: PhysicalActivityType.UNKNOWN

            val eventActivityLabel = activityType.name
            val elapsedTime = event.elapsedRealTimeNanos
            // Event times are on the elapsed-realtime clock in nanoseconds, so subtracting from
            // the current elapsed time gives the event's age, which is turned into milliseconds
            // and taken off the wall clock; an event 2,500,000,000 ns old gives 2500 ms, so
            // eventTime is now minus 2.5 seconds.
            val elapsedTimeSinceEvent: Long = SystemClock.elapsedRealtimeNanos() - elapsedTime
            val eventTime: Long = System.currentTimeMillis() - elapsedTimeSinceEvent / 1000000
            val formatter = dateTimeUtils.timeOfDayFormat
            // The zone is set on the formatter before each format call, so the logged time is in
            // the device's default zone.
            formatter.timeZone = TimeZone.getDefault()
            val time = formatter.format(Date(eventTime))
            // Codes other than enter and exit are labelled Unknown in the log and, like exits,
            // leave the active activity unchanged.
            val transitionType = when (event.transitionType) {
                ActivityTransition.ACTIVITY_TRANSITION_ENTER -> "Enter"
                ActivityTransition.ACTIVITY_TRANSITION_EXIT -> "Exit"
                else -> "Unknown"
            }
            message = "$message Your $transitionType in activity: $eventActivityLabel at:${time}; "

            if (event.transitionType == ActivityTransition.ACTIVITY_TRANSITION_ENTER) {
                // A new state is entered -> it should be the active one from now on
                physicalActivityDataManager.setActiveActivity(activityType)
            }

            // evaluate next event
        }

        Logger.log("\ud83e\udd38\u200d\u2642\ufe0fACTIVITY RECOGNITION (TRANSITION). ${message}")

        appPreferences.markPhysicalActivityUpdated()
        EventPublisher.publish(PhysicalActivityUpdatedEvent())
    }
}
