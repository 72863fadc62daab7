/*
 * Base for geofence workers. It reads a project id from the input data, loads that project through
 * the repository and hands the response to the subclass's handleProject before reporting success.
 * The repository's fetch receives two loaders for the same id: a ProjectByIdLambda and a
 * FirstProjectLambda.
 */
package com.solrolio.worker.geofence

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.media.capture.NetworkStateMonitor
import app.sync2.FirstProjectLambda
import app.sync2.ProjectByIdLambda
import app.sync2.ProjectRepository
import com.solrolio.datasource.core.DataSourceResult
import com.solrolio.entity.response.ProjectResponse
import logging.Logger

abstract class GeofenceFlowWorker(
    context: Context,
    workerParams: WorkerParameters,
    val projectRepository: ProjectRepository,
    networkStateProvider: NetworkStateMonitor
) : CoroutineWorker(context, workerParams) {

    val projectId: String? = inputData.getString("key.id")

    abstract suspend fun handleProject(project: ProjectResponse?)

    private suspend fun runProjectFlow(): Result {
        Logger.instance.info(
            "📍GeofenceFlowWorker started with project ID: $projectId"
        )

        // A missing id fails the job before any repository call is made.
        val id = projectId ?: run {
            Logger.instance.debug("📍Input project ID is null")
            return Result.failure()
        }

        val result = projectRepository.fetch(
            { ProjectByIdLambda(projectRepository, id)() },
            { FirstProjectLambda(projectRepository, id)() }
        )

        val successResult = when (result) {
            is DataSourceResult.Success -> {
                result
            }

            is DataSourceResult.Error -> {
                Logger.instance.debug("📍Getting a project data in worker failed. Error: ${result.dataSourceError.message}")
                return Result.failure()
            }
        }

        // A null payload still reaches handleProject and the job still succeeds, so subclasses
        // must handle a null project.
        val projectResponse = successResult.data as ProjectResponse?
        handleProject(projectResponse)

        return Result.success()
    }

    override suspend fun doWork(): Result {
        return runProjectFlow()
    }
}
