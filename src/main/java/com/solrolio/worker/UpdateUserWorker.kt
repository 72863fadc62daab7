/*
 * Reads the device's current permission, location and battery settings into an update request for
 * the stored user and sends it through the user repository. It then saves the returned user back
 * into preferences and emits an event on the app event bus. A missing user, an error result or an
 * empty response ends the job as a failure without changing stored data.
 */
package com.solrolio.worker

import android.content.Context
import android.location.LocationManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.core.EventBus
import app.core.PermissionRequester
import app.media.capture.BatteryOptimizationChecker
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import app.ui.isGpsEnabled
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.base.BaseDataResponse
import com.solrolio.entity.request.UpdateUserRequest
import com.solrolio.entity.response.UpdateUserResponse
import com.solrolio.enums.AppEventSource

class UpdateUserWorker(
    context: Context,
    workerParams: WorkerParameters,
    val userRepository: UserRepository,
    val appPreferences: AppPreferences,
    val appEventBus: EventBus,
    locationManager: LocationManager,
    val permissionChecker: PermissionRequester,
    val batteryOptimizationStateProvider: BatteryOptimizationChecker
) : CoroutineWorker(context, workerParams) {

    /**
     * This is evaluated once, when the worker is constructed, so doWork reports the state from
     * that moment. It is true only when GPS is on and background location is granted.
     */
    val locationAvailable =
        isGpsEnabled(locationManager) && permissionChecker.isBackgroundLocationGranted()

    val autoClockInEnabled =
        appPreferences.preferences.getBoolean("auto.clock.in.enabled", false)

    override suspend fun doWork(): Result {
        val request = UpdateUserRequest(
            isPushNotificationsEnabled = permissionChecker.areNotificationsEnabled(),
            isLocationPermissionEnabled = permissionChecker.isLocationGranted(),
            isPhysicalActivityEnabled = permissionChecker.isActivityRecognitionGranted(),
            isBatteryOptimizationEnabled = batteryOptimizationStateProvider.isBatteryOptimizationDisabled(),
            isAlwaysAllowLocationEnabled = permissionChecker.isBackgroundLocationGranted(),
            isPreciseLocationEnabled = locationAvailable,
            isAutoClockInEnabled = autoClockInEnabled
        )
        // This check runs after the request is built, so the permission queries run even when no
        // user is stored.
        val user = appPreferences.getUser() ?: return Result.failure()

        request.userId = user.id

        val result = userRepository.updateUser(request)
        val successResult = when (result) {
            is DataSourceResult.Success -> {
                result
            }

            is DataSourceResult.Error -> {
                return Result.failure()
            }
        }
        // The payload is cast to a nullable BaseDataResponse, and then its data to a nullable
        // UpdateUserResponse. A null at either step fails the job, while a payload of another type
        // throws a cast exception instead.
        val userResponse =
            (successResult.data as BaseDataResponse<*>?)?.data as UpdateUserResponse?
                ?: return Result.failure()

        // The user is stored before the event is emitted, so anything reacting to the event can
        // already read the updated user from preferences.
        appPreferences.setUser(userResponse.user)
        appEventBus.eventFlowD.emit(AppEventSource.UPDATE_USER_WORKER)

        return Result.success()
    }
}
