/*
 * Requests runtime permissions through the resumed PermissionActivity and suspends until the
 * result comes back. requestPermissions returns at once when every permission is already held.
 * Otherwise, under a mutex and on the main dispatcher, it stores a callback in resultCallback that
 * resumes the coroutine, then launches the activity's permission launcher. PermissionResultHandler
 * invokes the resultCallback of the activity's permissionChecker, so that property must refer to
 * this instance for the wait to end.
 */
package app.permission

import app.activity.resume.ResumedActivityTracker
import app.di.AppContext
import app.ui.hasPermission
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class PermissionChecker(
    private val context: AppContext,
    private val activityHolder: ResumedActivityTracker,
) : PermissionRequester {
    /**
     * Serializes requests so that at most one resultCallback is outstanding at a time.
     */
    private val mutex: Mutex = Mutex()
    private val mainDispatcher: CoroutineContext = Dispatchers.Main.immediate
    /**
     * Set only while a request waits, and cleared after resumption or on cancellation.
     */
    var resultCallback: ((Pair<Boolean, Map<String, Boolean>>) -> Unit)? = null


    override suspend fun requestPermissions(permissions: Array<String>): Result<PermissionRequester.Granted> {
        val hasPermissions = hasPermissions(*permissions)
        if (hasPermissions) {
            return Result.success(PermissionRequester.Granted)
        }
        // The check above runs outside the lock, so callers that already hold every permission
        // never wait behind another request.
        return mutex.withLock {
            try {
                val result = withContext(mainDispatcher) {
                    // A resumed activity of any other type fails the request through the Throwable
                    // catch below instead of escaping to the caller.
                    var permissionActivity: PermissionActivity? =
                        activityHolder.withResumedActivity() as? PermissionActivity
                            ?: throw IllegalStateException(
                                "Activity is not type of " + PermissionActivity::class.java.name
                            )
                    val result = suspendCancellableCoroutine<Pair<Boolean, Map<String, Boolean>>> {
                        resultCallback = { result -> it.resume(result) }

                        it.invokeOnCancellation { resultCallback = null }
                        permissionActivity?.permissionLauncher?.launch(arrayOf(*permissions))
                        // Drop the activity reference while waiting for the result
                        permissionActivity = null
                    }
                    resultCallback = null

                    result
                }
                // Requested permissions not mapped to true are missing. For example, {A=true, B=false} fails with {B}.
                val missingPermissions =
                    permissions.filter { result.second[it] != true }.toSet()
                if (missingPermissions.isNotEmpty()) {
                    Result.failure(
                        PermissionRequester.MissingPermissionsException(
                            missingPermissions,
                            result.first
                        )
                    )
                } else {
                    Result.success(PermissionRequester.Granted)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the caller propagates instead of turning into a
                // failed Result.
                throw e
            } catch (e: Throwable) {
                // Errors other than cancellation are returned as a failed Result and never thrown.
                Result.failure(e)
            }
        }
    }

    /**
     * Returns true for an empty argument list, because all over no elements is true.
     */
    override fun hasPermissions(vararg permissions: String): Boolean {
        return permissions.all {
            context.hasPermission(it)
        }
    }
}
