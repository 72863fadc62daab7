/*
 * Sends the push token from the work input data to the server, together with an "android" platform
 * tag and the stored device id, and turns the repository result into a WorkManager outcome.
 */
package com.solrolio.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.clockin.ClockInOutRequestBuilder
import app.sync2.AuthRepository
import app.sync2.updateTokenCall
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.request.UpdateTokenRequest

class UpdateFCMTokenWorker(
    context: Context,
    workerParams: WorkerParameters,
    val authRepository: AuthRepository,
    val requestBuilder: ClockInOutRequestBuilder
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // If the input has no token, the job fails at once and no network call is made.
        val fcmToken = inputData.getString("notification.token") ?: return Result.failure()
        val result =
            authRepository.apiCall {
                updateTokenCall(
                    authRepository,
                    UpdateTokenRequest(
                        "android",
                        requestBuilder.appPreferences.getDeviceId(),
                        fcmToken
                    )
                )
            }

        // An error result is reported as failure, not retry, so WorkManager does not run this job
        // again.
        return when (result) {
            is DataSourceResult.Success -> {
                Result.success()
            }

            is DataSourceResult.Error -> {
                Result.failure()
            }
        }
    }
}
