/*
 * Registers and removes activity recognition and activity transition updates on
 * ActivityRecognitionClient, with results delivered through broadcast PendingIntents. The default
 * intents and the transition list come from lazy factories that are handed this manager, so each
 * is built on first use and then reused. When the stored user has dynamic pending intents enabled,
 * each register call builds a fresh mutable broadcast intent instead, while both deregister
 * methods pass the lazy intents. Every returned Task gets cancel, success and failure listeners,
 * and the success handlers are wrapped in ForwardSuccessListener.
 */
package activity.tracking

import android.app.PendingIntent
import android.content.Intent

import app.di.AppContext
import app.preferences.flow.AppPreferences

import com.solrolio.enums.PhysicalActivitySubscriptionSource
import com.solrolio.receiver.physicalActivity.PhysicalActivityRecognitionBroadcastReceiver
import com.solrolio.receiver.physicalActivity.PhysicalActivityTransitionBroadcastReceiver
import com.google.android.gms.location.ActivityRecognitionClient
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionRequest

import logging.Logger

/**
 * Activity Recognition and Transitions event registering.
 */
class PhysicalActivityManager constructor(
  private val activityClient: ActivityRecognitionClient,
  val context: AppContext,
  private val appPreferences: AppPreferences){

  /**
   * Each factory receives this manager and runs once, on first access, and its result is cached
   * for all later register and deregister calls.
   */
  private val activityTransitions by lazy(ActivityTransitionsFactory(this))
  private val transitionPendingIntent by lazy(PhysicalActivityTransitionIntentFactory(this))
  private val recognitionPendingIntent by lazy(PhysicalActivityRecognitionIntentFactory(this))

  object DeregisterTransitionsSuccessListener : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) = Logger.instance.log("\uD83E\uDD38\u200D\u2642\uFE0FACTIVITY RECOGNITION. DeregisterActivityTransitions OnSuccess")
  }

  object DeregisterRecognitionSuccessListener : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) = Logger.instance.log("\uD83E\uDD38\u200D\u2642\uFE0FACTIVITY RECOGNITION. DeregisterActivityRecognition OnSuccess")
  }

  /**
   * Returns the Task; if nothing has touched transitionPendingIntent yet, this call also creates
   * it.
   */
  fun deregisterActivityTransitions() = activityClient.removeActivityTransitionUpdates(transitionPendingIntent)
    .addOnCanceledListener(DeregisterActivityTransitionsListener())
    .addOnSuccessListener(ForwardSuccessListener(DeregisterTransitionsSuccessListener))
    .addOnFailureListener(DeregisterTransitionsFailureListener())

  /**
   * Same shape as transition removal, but it targets recognitionPendingIntent and uses the
   * recognition listeners.
   */
  fun deregisterActivityUpdates() = activityClient.removeActivityUpdates(recognitionPendingIntent)
    .addOnCanceledListener(DeregisterActivityRecognitionListener())
    .addOnSuccessListener(ForwardSuccessListener(DeregisterRecognitionSuccessListener))
    .addOnFailureListener(DeregisterRecognitionFailureListener())

  fun registerActivityTransitions(
    source: PhysicalActivitySubscriptionSource = PhysicalActivitySubscriptionSource.UNKNOWN,
    logToApp:Boolean = false
  ) {
    // A missing user counts as disabled, so the lazy default intent is used.
    val isDynamicPendingIntentEnabled = appPreferences.getUser()?.isDynamicPendingIntentEnabled ?: false
    val pendingIntent : PendingIntent
    if(isDynamicPendingIntentEnabled) {
      Logger.instance.log("\uD83E\uDD38\u200D\u2642\uFE0FACTIVITY RECOGNITION. RegisterActivityTransition with DynamicPendingIntent.")
      // Request code 7002 keeps this intent distinct from the recognition one (7001).
      // FLAG_UPDATE_CURRENT reuses a matching intent, and FLAG_MUTABLE lets the delivered result
      // be filled into it.
      pendingIntent = PendingIntent.getBroadcast(
        context,
        7002,
        Intent(context, PhysicalActivityTransitionBroadcastReceiver::class.java),
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    } else {
      pendingIntent = transitionPendingIntent
    }

    // The request wraps the lazily built transition list; source and logToApp reach only the
    // success callback.
    activityClient
      .requestActivityTransitionUpdates(
        ActivityTransitionRequest(activityTransitions),
        pendingIntent)
      .addOnCanceledListener(RegisterActivityTransitionListener())
      .addOnSuccessListener(ForwardSuccessListener(RegisterTransitionsSuccessCallback(source, logToApp)))
      .addOnFailureListener(RegisterTransitionFailureListener())
  }

  fun registerActivityUpdates(
    source: PhysicalActivitySubscriptionSource = PhysicalActivitySubscriptionSource.UNKNOWN,
    logToApp:Boolean = false) {
    val isDynamicPendingIntentEnabled = appPreferences.getUser()?.isDynamicPendingIntentEnabled ?: false
    val pendingIntent : PendingIntent
    if(isDynamicPendingIntentEnabled){
      Logger.instance.log("\uD83E\uDD38\u200D\u2642\uFE0FACTIVITY RECOGNITION. RegisterActivityUpdate with DynamicPendingIntent.")
      pendingIntent = PendingIntent.getBroadcast(
        context,
        7001,
        Intent(context, PhysicalActivityRecognitionBroadcastReceiver::class.java),
        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    } else {
      pendingIntent = recognitionPendingIntent
    }
    // ACTIVITY_UPDATE_MODE is passed as the detection interval in milliseconds, so updates are
    // requested every 10 seconds.
    activityClient
      .requestActivityUpdates(
        ACTIVITY_UPDATE_MODE,
        pendingIntent)
      .addOnCanceledListener(RegisterActivityRecognitionListener())
      .addOnSuccessListener(ForwardSuccessListener(RegisterRecognitionSuccessCallback(source, logToApp)))
      .addOnFailureListener(RegisterRecognitionFailureListener())
  }

  /**
   * RetryRecognitionRegistration calls this with true, so that retry's success goes to Logger
   * under the UNKNOWN source.
   */
  fun registerActivityUpdatesDefault(logToApp: Boolean = false) =
    registerActivityUpdates(PhysicalActivitySubscriptionSource.UNKNOWN, logToApp)

  /**
   * Always uses the UNKNOWN source and sends success only to logcat.
   */
  fun registerActivityTransitionsDefault() =
    registerActivityTransitions(PhysicalActivitySubscriptionSource.UNKNOWN, false)

  fun buildActivityTransition(
    activityType: Int,
    activityTransition: Int): ActivityTransition {
    return ActivityTransition.Builder()
      .setActivityType(activityType)
      .setActivityTransition(activityTransition)
      .build()
  }

  companion object {
    /**
     * 1000L * (5L + 5L) = 10000 ms, which is a 10 second interval.
     */
    const val ACTIVITY_UPDATE_MODE = 1000L * (5L + 5L)
  }
}
