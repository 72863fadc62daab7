/*
 * Checks each fused location fix against recent physical activity and sends it, with a valid flag,
 * into the producer channel. runLocationUpdates attaches this callback to the fused client. Each
 * result starts a coroutine in the producer scope. That coroutine refreshes activity
 * subscriptions, works out a speed from the last valid fix, picks the highest-priority activity
 * from the current, past and stored ones, and then checks the speed or accuracy limit for that
 * activity. The outcome updates the provider's shared state (last valid fix, invalid-fix list,
 * lastTimestamp) before validateLastThree runs, so later fixes are judged against what this one
 * left behind.
 */
package app.location

import activity.tracking.PhysicalActivityType
import com.solrolio.enums.PhysicalActivitySubscriptionSource
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import app.location.LocationProvider.LocationWrapper
import app.activity.PhysicalActivity
import app.ui.orZero
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Holds two things: the channel that receives every processed fix, and the provider whose
 * permission checker, managers, repository and mutable state are read and written on each result.
 */
class LocationUpdateCallback(
    private val producer: ProducerScope<LocationWrapper>,
    private val tracker: LocationProvider
) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        super.onLocationResult(result)

        // Only the newest fix of a batch is processed and earlier ones in the same result are
        // dropped; an empty batch goes to the else branch, which only logs.
        val rawLocation = result.locations.lastOrNull()

        if (rawLocation != null) {
            // The work runs in a coroutine of the producer scope so that send can suspend while
            // onLocationResult itself returns at once.
            producer.launch {
                val logger = Timber.Forest
                val phyActivityRepository = tracker.physicalActivityDataManager

                // Activity subscriptions are registered again on every fix with false as the
                // second argument, unlike the first registration in runLocationUpdates, which
                // passes true; without the permission the stored activity list is emptied instead.
                if (tracker.permissionChecker.isActivityRecognitionGranted()) {
                    val source = PhysicalActivitySubscriptionSource.LOCATION_PROVIDER
                    tracker.physicalActivityRecognitionManager.registerActivityUpdates(source, false)
                    tracker.physicalActivityRecognitionManager.registerActivityTransitions(source, false)
                } else {
                    phyActivityRepository.appPreferences.setPhysicalActivities(ArrayList())
                }

                val currentLatitude = rawLocation.latitude
                val currentLongitude = rawLocation.longitude
                // lastValidState pairs the last fix accepted as valid with the activity stored
                // alongside it; it is null before the first valid fix and after awaitClose resets
                // it, and then the previous coordinates are null as well.
                val previousLocation = tracker.lastValidState?.first
                val previousLastLatitude = previousLocation?.latitude
                val previousLastLongitude = previousLocation?.longitude
                // Only an exact match of both doubles counts as the same place, and the result
                // only changes the log text below.
                val latlountTheSameAsPrevious =
                    currentLatitude == previousLastLatitude && currentLongitude == previousLastLongitude
                val previousTimestamp = previousLocation?.time ?: 0L
                val currentTimestamp = rawLocation.time

                // Speed is in m/s, measured from the last valid location, with time in fractional
                // seconds. For example 30 m over 10_500 ms gives 30 / 10.5 ≈ 2.86 m/s.
                var calculatedSpeed = 0F
                // First Cycle check. previousLocation is NULL || previousTimestamp == 0L -> Speed cannot be calculated;
                if (previousLocation != null && currentTimestamp != 0L && previousTimestamp != 0L && currentTimestamp != previousTimestamp) {
                    // Distance in metres is divided by elapsed milliseconds over 1000. For
                    // example, 25 m after 10_000 ms gives 2.5 m/s, which fails the walking limit
                    // of 2 but passes the running limit of 4. A fix at the same point as the last
                    // valid one also yields 0.
                    calculatedSpeed =
                        previousLocation.distanceTo(rawLocation) / ((currentTimestamp - previousTimestamp) / 1000F)
                }

                // pastActivity is the activity stored with the last valid fix, while
                // getPreferredActivity gives the activity known now.
                val pastActivity = tracker.lastValidState?.second
                val currentPhysicalActivity = tracker.getPreferredActivity()
                var highestPriorityActivity = currentPhysicalActivity
                val currentPhysicalActivityType: PhysicalActivityType = currentPhysicalActivity.type
                // With no earlier valid state, the current activity is used unchanged, even when
                // it is not a moving type.
                if (pastActivity == null) {
                    logger.d("🗺LOCATION PROVIDER. CompareActivitiesByPriority." + "The lastDetectedPhysicalActivity is NULL. HighestPriorityActivity will be currentPhysicalActivity with type: " + currentPhysicalActivityType)
                } else {
                    val lastDetectedActivityType: PhysicalActivityType = pastActivity.type
                    // A moving current activity is weighed directly against the past one.
                    // Otherwise the latest stored activity stands in for it. With nothing stored,
                    // the result is UNKNOWN with isCurrent false.
                    highestPriorityActivity =
                        if (currentPhysicalActivityType in PhysicalActivityType.MOVING_TYPES) {
                            logger.d("🗺LOCATION PROVIDER. CompareActivitiesByPriority. lastDetectedPhysicalActivity is: " + lastDetectedActivityType + ", currentPhysicalActivity is: " + currentPhysicalActivityType)
                            tracker.selectByPriority(pastActivity, currentPhysicalActivity)
                        } else {
                            logger.d("🗺LOCATION PROVIDER. CompareActivitiesByPriority. The current PhysicalActivity(" + currentPhysicalActivityType + ") is NOT a moving type, try to fetched the highest moving activity from history")

                            if (phyActivityRepository.hasAnyActivityType()) {
                                val highestPriorityActivityFromHistory: PhysicalActivity? =
                                    phyActivityRepository.getLatestActivity()
                                logger.d(
                                    "🗺LOCATION PROVIDER. CompareActivitiesByPriority. lastDetectedPhysicalActivity is: " + lastDetectedActivityType + ", highestPriorityActivityFromHistory is: " + (highestPriorityActivityFromHistory?.type ?: "NULL"),
                                )
                                // getLatestActivity may return null here, and selectByPriority
                                // receives it as is.
                                tracker.selectByPriority(pastActivity, highestPriorityActivityFromHistory)
                            } else {
                                logger.d("🗺LOCATION PROVIDER. History doesn't contain moving physical activities.")
                                // UNKNOWN sends validation into the non-moving branch below, which
                                // consults the stored list again.
                                PhysicalActivity(PhysicalActivityType.UNKNOWN, false)
                            }
                        }
                }

                val highestPriorityActivityType = highestPriorityActivity.type
                /**
                 * Validation by the highest priority activity type:
                 * 1) walking, running and bicycle types - by calculated speed;
                 * 2) in vehicle - always valid for a current activity, else by accuracy;
                 * 3) non-moving types - by the latest moving activity from history (by accuracy when the calculated speed is 0);
                 *    without moving activities in history the location is not valid.
                 * */
                val validState = when (highestPriorityActivityType) {
                    // Limits are in m/s: 2 for on foot and walking, 4 for running and 12 for
                    // bicycle. A speed of 0 from a first fix passes all of these checks.
                    PhysicalActivityType.ON_FOOT,
                    PhysicalActivityType.WALKING,
                    -> calculatedSpeed <= 2F

                    // For non-moving types the latest stored activity decides the rule. A speed of
                    // exactly 0, meaning no usable previous fix or no distance moved, is judged by
                    // accuracy of at most 500 m instead of by a speed limit.
                    PhysicalActivityType.STILL,
                    PhysicalActivityType.TILTING,
                    PhysicalActivityType.UNKNOWN,
                    -> if (phyActivityRepository.hasAnyActivityType()) {
                        val latestPhysicalActivity: PhysicalActivity? =
                            phyActivityRepository.getLatestActivity()
                        val currentPhysicalActivityTypeName: String =
                            tracker.getPreferredActivity().type.name
                        logger.d(
                            "🗺LOCATION PROVIDER. The current activity type is " + currentPhysicalActivityTypeName + ", but history contains at least one movement physical activity. Given the priority, this type of history will be " + (latestPhysicalActivity?.type?.name ?: "NULL"),
                        )

                        // A null result, or any type not listed below (STILL, TILTING, UNKNOWN),
                        // reaches the else branch and marks the fix invalid.
                        val latestActivityTypeFromHistory = phyActivityRepository.getLatestActivity()?.type

                        when (latestActivityTypeFromHistory) {
                            PhysicalActivityType.ON_FOOT,
                            PhysicalActivityType.WALKING,
                            -> if (calculatedSpeed == 0F) {
                                // The !! cannot fail, because the value has just matched a
                                // non-null enum constant.
                                tracker.logZeroSpeed(latestActivityTypeFromHistory!!.name)
                                rawLocation.accuracy <= 500F
                            } else {
                                calculatedSpeed <= 2F
                            }

                            // Same scheme as walking but with the 12 m/s bicycle limit: 10 m/s
                            // passes and 13 m/s fails.
                            PhysicalActivityType.ON_BICYCLE -> if (calculatedSpeed == 0F) {
                                tracker.logZeroSpeed(latestActivityTypeFromHistory!!.name)
                                rawLocation.accuracy <= 500F
                            } else {
                                calculatedSpeed <= 12F
                            }

                            PhysicalActivityType.RUNNING -> if (calculatedSpeed == 0F) {
                                tracker.logZeroSpeed(latestActivityTypeFromHistory!!.name)
                                rawLocation.accuracy <= 500F
                            } else {
                                calculatedSpeed <= 4F
                            }

                            PhysicalActivityType.IN_VEHICLE -> {
                                // IN_VEHICLE taken from the stored list ignores speed entirely and
                                // applies only the 500 m accuracy limit.
                                logger.d("🗺LOCATION PROVIDER. Last history activity by movement: " + latestActivityTypeFromHistory!!.name + ". Use ACCURACY validation.")
                                rawLocation.accuracy <= 500F
                            }

                            else -> false
                        }
                    } else { // History has no moving activities - the location is not valid.
                        logger.d("🗺LOCATION PROVIDER. The current activity type is " + tracker.getPreferredActivity().type.name + ", and history don't contain any other records with movement types. So speed is not Valid")
                        false
                    }

                    // A vehicle activity that is current accepts any speed and accuracy. One taken
                    // from an earlier state or from the stored list needs accuracy of at most 500
                    // m, so 480 passes and 520 fails.
                    PhysicalActivityType.IN_VEHICLE -> if (highestPriorityActivity.isCurrent) {
                        logger.d("🗺LOCATION PROVIDER. \uD83C\uDFCE\uFE0FIN_VEHICLE speed check: IGNORE.")
                        true
                    } else {
                        val accuracyValid = rawLocation.accuracy <= 500F
                        if (accuracyValid) {
                            logger.d("🗺LOCATION PROVIDER. \uD83D\uDE99IN_VEHICLE speed check: ACCURACY below 500.")
                        } else {
                            logger.d("🗺LOCATION PROVIDER. \uD83D\uDE97IN_VEHICLE speed check: ACCURACY above 500+.")
                        }
                        accuracyValid
                    }

                    PhysicalActivityType.ON_BICYCLE -> calculatedSpeed <= 12F

                    PhysicalActivityType.RUNNING -> calculatedSpeed <= 4F
                }

                // These status strings only feed the debug log below and do not affect what is
                // sent.
                val locationUpdateStatus: String = if (latlountTheSameAsPrevious) "Still same" else "\u26A0\uFE0FNEW \u26A0\uFE0F"
                val isValidStatus: String = if (validState) "\u2705IS VALID\u2705" else "\u274CNOT VALID\u274C"
                val detectedAt: String = tracker.dateTimeUtils.formatServerMillis(tracker.getPreferredActivity().detectionTime)

                val historyInString = StringBuilder()
                // The stored activity list is copied and numbered from 1 only for logging; an
                // empty list is logged as "is EMPTY.".
                val logHistory = phyActivityRepository.getPhysicalActivities().toList()
                logHistory.forEachIndexed { index, activity ->
                    val timestamp: String = tracker.dateTimeUtils.formatServerMillis(activity.detectionTime)
                    historyInString.append(
                        (index + 1).toString() + ". " + activity.type.name + " at " + timestamp + ", isCurrent: " + activity.isCurrent,
                    ).append(
                        '\n',
                    )
                }
                val logMessage =  StringBuilder()
                    .append("🗺LOCATION PROVIDER. ")
                    .append(locationUpdateStatus)
                    .append(" Location is ")
                    .append(currentLatitude).append(",")
                    .append(currentLongitude)
                    .append(" with accuracy ")
                    .append(rawLocation.accuracy)
                    .append(" with altitude ")
                    .append(rawLocation.altitude)
                    .append("  calculated speed: ")
                    .append(calculatedSpeed)
                    .append(" m/sec (")
                    .append(isValidStatus)
                    .append(") current physical activity: ").append(tracker.getPreferredActivity().type.name)
                    .append(" (Detected at: ")
                    .append(detectedAt)
                    .append("), highest physical activity: ")
                    .append(highestPriorityActivityType.name)
                    .append(", lastLocation provider: ")
                    .append(rawLocation.provider)
                    .append(". Previous location was ")
                    .append(previousLastLatitude.orZero()).append(",")
                    .append(previousLastLongitude.orZero())
                    .append(",\nPhysical activity history at this time: \n")
                    .append(if (historyInString.isEmpty()) "is EMPTY." else historyInString)
                    .append(" ")

                logger.d(logMessage.toString())

                // Permission is read again here, not taken from the start of the coroutine.
                // Without it, the fix becomes the new last valid state and is sent as valid
                // regardless of validState, and the invalid list is left untouched.
                if (!tracker.permissionChecker.isActivityRecognitionGranted()) {
                    logger.d("🗺LOCATION PROVIDER. \uD83E\uDD38Physical Permission\uD83E\uDD38 is denied so we skip a speed check.")
                    tracker.updateLastValidState(rawLocation, "\uD83D\uDEB7IGNORE VALIDATION\uD83D\uDEB7")
                    //Notify observers. Emulate always valid state;
                    producer.send(LocationWrapper(rawLocation, true))
                } else {
                    val invalidLocations = tracker.invalidLocations

                    // A valid fix replaces lastValidState, which becomes the base for the next
                    // speed, and empties the invalid list. An invalid fix is appended instead, and
                    // the base stays unchanged, so the next speed spans the whole gap.
                    if (validState) {
                        tracker.updateLastValidState(rawLocation, "\uD83C\uDFCE\uFE0F+\uD83D\uDCA8+\uD83D\uDD0D")
                        invalidLocations.clear()
                        logger.d("🗺LOCATION PROVIDER. \uD83D\uDDD1\uFE0FCleared history of last 3 invalid locations.\uD83D\uDDD1\uFE0F")
                    } else {
                        invalidLocations.add(rawLocation)
                    }

                    //Notify observers.
                    producer.send(LocationWrapper(rawLocation, validState))

                    //Clear the physical activity set.
                    phyActivityRepository.appPreferences.setPhysicalActivities(ArrayList())
                }
                // lastTimestamp advances on every fix, valid or not; the speed above is timed from
                // the last valid fix instead. For example: valid at 0 s, invalid at 10 s, then 40 m
                // from the valid fix at 20 s gives 40 / 20 = 2 m/s.
                tracker.lastTimestamp = rawLocation.time

                // Runs only after the invalid list, lastValidState and lastTimestamp reflect this
                // fix, so it sees the current outcome.
                tracker.validateLastThree()
            }
        } else {
            // Null from lastOrNull means the result held no fixes; nothing is sent and no provider
            // state changes.
            Timber.d("🗺LOCATION PROVIDER. \uD83D\uDC40Location is not available.\uD83D\uDC40")
        }
    }
}
