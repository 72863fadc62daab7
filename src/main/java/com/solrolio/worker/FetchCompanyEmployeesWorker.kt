/*
 * Runs as a background job that asks the user repository to fetch users and reports the outcome to
 * WorkManager. The fetched data is not used here, so any storing is left to fetchUsers.
 */
package com.solrolio.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.solrolio.datasource.core.DataSourceResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.sync2.UserRepository

@HiltWorker
class FetchCompanyEmployeesWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val userRepository: UserRepository
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        return when (val result = userRepository.fetchUsers()) {
            is DataSourceResult.Success -> {
                // A Success carrying null data is reported as failure, the same as an Error.
                if (result.data != null) {
                    return Result.success()
                } else {
                    return Result.failure()
                }
            }

            is DataSourceResult.Error -> return Result.failure()
        }
    }


}
