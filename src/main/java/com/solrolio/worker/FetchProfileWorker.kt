/*
 * Runs as a background job that loads the current user profile and saves the user and company into
 * preferences. It then schedules a one-off UpdateUserWorker unless work with the same tag is
 * already queued or running. Every exit emits profileEventFlow, so listeners learn that the
 * attempt ended. profileDoneFlow is emitted only after a successful save.
 */
package com.solrolio.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.solrolio.datasource.core.DataSourceResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.core.EventBus
import logging.Logger
import app.preferences.flow.AppPreferences
import app.sync2.UserRepository
import com.solrolio.entity.response.UserProfileResponse
import app.camera.WorkerChainManager

@HiltWorker
class FetchProfileWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val userRepository: UserRepository,
    private val appPreferences: AppPreferences,
    private val workerHelper: WorkerChainManager,
    private val eventBus: EventBus
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        val profileResult = userRepository.getCurrentUser()
        if (profileResult is DataSourceResult.Error) {
            eventBus.profileEventFlow.emit(Unit)
            return Result.failure()
        }
        // Any result that is not an Error is taken to be a Success here. A null profile is handled
        // the same way as an error.
        val profile = (profileResult as DataSourceResult.Success).data as UserProfileResponse?
        if (profile == null) {
            eventBus.profileEventFlow.emit(Unit)
            return Result.failure()
        }
        // Preferences are updated before the events fire, so listeners can read the stored user
        // and company.
        appPreferences.setUser(profile.user)
        appPreferences.setCompany(profile.company)
        Logger.info("Fetched User ${profile.user.name} with ID ${profile.user.id}.")
        //schedule update user worker
        val existingWorkPolicy = ExistingWorkPolicy.KEEP
        // The same string serves as both the WorkManager tag and the unique work name, so the
        // running check and KEEP refer to the same work.
        val tag = "update.user.worker.tag"
        // Check if the previous work is still running or is active
        if (!workerHelper.hasTaggedWorkRunningOrEnqueued(tag)) {
            // The input data is empty; the map exists only to feed putAll.
            val myData: Map<String, Any> = HashMap()
            val request = OneTimeWorkRequest.Builder(UpdateUserWorker::class.java)
                .setInputData(Data.Builder().putAll(myData).build())
                .addTag(tag)
                .build()
            // With KEEP, enqueueUniqueWork also drops this request if unique work of that name is
            // still pending, covering work enqueued between the check above and this call.
            workerHelper.workManager.enqueueUniqueWork(
                tag,
                existingWorkPolicy,
                request
            )
        } else {
            Logger.info("Worker with tag: $tag is already scheduled. Skipping this a new one.")
        }
        eventBus.profileEventFlow.emit(Unit)
        eventBus.profileDoneFlow.emit(Unit)
        return Result.success()
    }


}
