/*
 * Tracks the latest resumed activity whose exact class is allowed, and lets coroutines wait for
 * one. As application lifecycle callbacks, onActivityResumed stores a weak reference and passes
 * the activity to any waiting caller's one-shot callback. withResumedActivity runs on the main
 * dispatcher under a mutex, so at most one waiter is pending.
 */
package app.activity.resume

import activity.ResumableActivity
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class ResumedActivityTracker(
    private val allowedActivities: Set<KClass<out ResumableActivity>>,
) : ResumedActivityScope, Application.ActivityLifecycleCallbacks {

    private var resumedActivity: WeakReference<out ResumableActivity> = WeakReference<ResumableActivity>(null)
    private var pendingResume: ((ResumableActivity) -> Unit)? = null

    private val dispatcher: CoroutineContext = Dispatchers.Main.immediate
    private val mutex = Mutex()

    // Returns the current resumed activity, or suspends until an allowed one is resumed.
    override suspend fun withResumedActivity(): ResumableActivity? =
        withContext(dispatcher) {
            // The lock is held across the suspension below, so later callers queue until the
            // current waiter receives an activity or is cancelled.
            mutex.lock()
            try {
                val activity = resumedActivity.get()
                // The stored reference is not cleared on pause or destroy, so this lifecycle state
                // check decides whether it is still usable.
                if (activity != null &&
                    activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                ) return@withContext activity

                suspendCancellableCoroutine<ResumableActivity> { continuation ->
                    continuation.invokeOnCancellation { pendingResume = null }
                    pendingResume = { continuation.resume(it) }
                }.also {
                    pendingResume = null
                }
            } finally {
                mutex.unlock()
            }
        }

    override fun onActivityResumed(activity: Activity) {
        if (activity !is ResumableActivity) return
        // The match is on exact class, so subclasses of an allowed type are ignored.
        if (activity::class !in allowedActivities) return
        resumedActivity = WeakReference(activity)
        pendingResume?.invoke(activity)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
