/*
 * Turns launching an Intent into a suspend call that returns the launched screen's result. Each
 * call switches to the main dispatcher and holds a mutex, so only one launch waits at a time. It
 * then fetches the resumed activity, registers a callback in pendingResume and launches through
 * that activity's intentLauncher. Whoever later invokes pendingResume with the ActivityResult
 * resumes the call.
 */
package activity

import android.content.Intent
import androidx.activity.result.ActivityResult
import app.activity.resume.ResumedActivityScope
import app.permission.PermissionActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

public class ActivityLauncher(private val activityHolder: ResumedActivityScope) : ActivityProvider {
    /**
     * Set only while a launch is waiting. Invoking it resumes the suspended call, and it is reset
     * to null after the result arrives or the wait is cancelled.
     */
    var pendingResume: ((ActivityResult) -> Unit)? = null

    private val dispatcher: CoroutineContext = Dispatchers.Main.immediate
    private val mutex: Mutex = Mutex()

    override suspend fun resolveActivity(intent: Intent): Result<ActivityProvider.ActivityResult> {
        return withContext(dispatcher) {
            mutex.withLock {
                // Any failure, such as a resumed activity that is not a PermissionActivity, comes
                // back as a failed Result instead of being thrown.
                runCatching {
                    var activity: PermissionActivity? = activityHolder.withResumedActivity() as? PermissionActivity
                        ?: error("Activity is not type of ${PermissionActivity::class.java.name}")

                    val result = suspendCancellableCoroutine<ActivityResult> { continuation ->
                        pendingResume = { activityResult ->
                            continuation.resume(activityResult)
                        }

                        continuation.invokeOnCancellation { pendingResume = null }

                        activity?.intentLauncher?.launch(intent)
                        // Drop the reference so the activity is not held while waiting for the result.
                        activity = null
                    }

                    pendingResume = null
                    ActivityProvider.ActivityResult(resultCode = result.resultCode, data = result.data)
                }
            }
        }
    }
}
