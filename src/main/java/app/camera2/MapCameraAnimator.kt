/*
 * Moves a Google map camera to a point or to bounds with a timed animation, and jumps the camera
 * instead when the animation throws or overruns its deadline. Requests enter through
 * animateToLatLng, which launches on a main-thread scope, runs one request at a time under a mutex
 * and calls animate. animate clamps the inputs, stops any flagged running animation and suspends
 * until the map reports back. While mapRef holds no map, the request is stored in pendingAnimation
 * rather than run, and lifecycle callbacks stop or tear down the work.
 */
package app.camera2

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

class MapCameraAnimator(
    lifecycleOwner: LifecycleOwner,
) : DefaultLifecycleObserver {
    /**
     * Holds only the latest request made while no map was available; each new one replaces the
     * previous one.
     */
    @Volatile
    internal var pendingAnimation: PendingAnimationLauncher? = null

    /**
     * Weak so this object does not keep the map alive; once it is empty, animate stores requests
     * instead of running them.
     */
    internal var mapRef: WeakReference<GoogleMap?> =
        WeakReference(null)
    /**
     * Set by cancelAnimation when an animation starts and reset in animate's finally block and in
     * onPause.
     */
    private val animating = AtomicBoolean(false)
    /**
     * SupervisorJob keeps one failed launch from cancelling the others; Main.immediate skips the
     * redispatch when the caller is already on the main thread.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Held by animateToLatLng across both its optional delay and the animation, so queued requests
     * run one after another.
     */
    internal val mutex = Mutex()

    sealed class CameraTarget {
        data class Coordinates(
            val latLng: LatLng,
        ) : CameraTarget()


        data class Bounds(
            val bounds: LatLngBounds,
            val padding: Int,
        ) : CameraTarget()
    }

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    internal suspend fun animate(
        target: CameraTarget,
        zoom: Float,
        durationMs: Int?,
    ) {
        val map = mapRef.get()
        if (map == null) {
            Log.d(TAG, "Map not available, storing animation for later")
            pendingAnimation = PendingAnimationLauncher(this, target, zoom, durationMs)
            return
        }
        // For example, zoom 25 becomes 20 and zoom 1 becomes 2; a duration of -100 becomes 0, and
        // null becomes 500 ms.
        val safeZoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        val safeDuration = durationMs?.coerceAtLeast(0) ?: DEFAULT_ANIMATION_DURATION
        val cameraUpdate =
            when (target) {
                is CameraTarget.Coordinates -> {
                    CameraUpdateFactory.newLatLngZoom(target.latLng, safeZoom)
                }
                is CameraTarget.Bounds -> {
                    // Bounds updates take no zoom, so safeZoom has no effect here; the bounds and
                    // padding decide the framing.
                    CameraUpdateFactory.newLatLngBounds(target.bounds, target.padding)
                }
            }
        // Map calls must run on the main thread, so the animation is moved there whatever context
        // the caller used.
        withContext(Dispatchers.Main.immediate) {
            try {
                cancelAnimation(map)
                animateWithTimeout(map, cameraUpdate, safeDuration)
            } catch (e: CancellationException) {
                Log.d(TAG, "Animation cancelled")
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "Error during animation: ${e.message}")
                moveCameraFallback(map, cameraUpdate)
            } finally {
                animating.set(false)
            }
        }
    }

    private suspend fun animateWithTimeout(
        map: GoogleMap,
        cameraUpdate: CameraUpdate,
        durationMs: Int,
    ) {
        // The deadline is the duration plus a one-second buffer, so 500 ms gives 1500 ms; a null
        // result means it expired.
        val animationResult =
            withTimeoutOrNull(durationMs + ANIMATION_TIMEOUT_BUFFER) {
                // Suspends until the map reports the animation finished or cancelled
                suspendCancellableCoroutine<Boolean> { continuation ->
                    map.animateCamera(
                        cameraUpdate,
                        durationMs,
                        object : GoogleMap.CancelableCallback {
                            override fun onFinish() {
                                // Checking isActive keeps a late callback from resuming a
                                // continuation that the timeout has already cancelled.
                                if (continuation.isActive) {
                                    continuation.resume(true)
                                }
                            }

                            override fun onCancel() {
                                if (continuation.isActive) {
                                    continuation.resume(false)
                                }
                            }
                        },
                    )
                }
            }
        // A cancelled animation resumes with false rather than null, so only a timeout leads to
        // the jump.
        if (animationResult == null) {
            Log.w(TAG, "Animation timed out, using immediate camera move")
            moveCameraFallback(map, cameraUpdate)
        }
    }

    private fun cancelAnimation(map: GoogleMap) {
        // Flags an animation as starting; if one was already flagged, it is stopped first so the
        // new one replaces it.
        if (animating.getAndSet(true)) {
            try {
                map.stopAnimation()
                Log.d(TAG, "Canceled ongoing animation")
            } catch (e: Exception) {
                Log.e(TAG, "Error stopping animation: ${e.message}")
            }
        }
    }

    private fun moveCameraFallback(
        map: GoogleMap,
        cameraUpdate: CameraUpdate,
    ) {
        try {
            map.moveCamera(cameraUpdate)
            Log.d(TAG, "Used moveCamera as fallback")
        } catch (e: Exception) {
            Log.e(TAG, "Final fallback failed: ${e.message}")
        }
    }

    fun animateToLatLng(
        latLng: LatLng,
        requiredZoom: Float,
        duration: Int?,
        shouldLightUpGreen: Boolean,
    ) {
        if (latLng.latitude !in -90.0..90.0 || latLng.longitude !in -180.0..180.0) {
            Log.w(TAG, "Invalid position: $latLng, skipping animation")
            return
        }
        scope.launch {
            try {
                mutex.lock()
                try {
                    if (shouldLightUpGreen) {
                        // The delay runs while the mutex is held, so it also holds back any queued
                        // request.
                        delay(POINT_SWITCHING_DELAY)
                    }
                    animate(
                        CameraTarget.Coordinates(latLng),
                        requiredZoom,
                        duration,
                    )
                } finally {
                    mutex.unlock()
                }
            } catch (e: CancellationException) {
                // Cancellation, for example from onDestroy cancelling the scope, is logged and not
                // rethrown, so the coroutine simply ends.
                Log.d(TAG, "Animation cancelled due to coroutine cancellation")
            } catch (e: Exception) {
                Log.e(TAG, "Unexpected error during animation: ${e.message}")
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Ends every coroutine launched by animateToLatLng, including any still waiting for the
        // mutex.
        scope.cancel()
        mapRef.clear()
        pendingAnimation = null
        animating.set(false)
        Log.d(TAG, "MapCameraAnimator cleared")
        owner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        mapRef.get()?.let { map ->
            if (animating.get()) {
                try {
                    map.stopAnimation()
                    Log.d(TAG, "Animation stopped due to lifecycle pause")
                } catch (e: Exception) {
                    Log.e(TAG, "Error stopping animation: ${e.message}")
                } finally {
                    animating.set(false)
                }
            }
        }
    }

    private companion object {
        const val TAG = "MapCameraAnimator"
        const val MIN_ZOOM = 2.0f
        const val MAX_ZOOM = 20.0f
        const val DEFAULT_ANIMATION_DURATION = 500
        const val ANIMATION_TIMEOUT_BUFFER = 1000L
        const val POINT_SWITCHING_DELAY = 1000L
    }
}
