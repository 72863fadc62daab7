/*
 * Adds enter/exit handling to the project-fetching geofence worker. The direction comes from a
 * boolean in the input data. Subclasses pass their API result to handleEnterExitResult, which
 * sends it to overridable success or failure hooks and picks a log label from the abstract enter
 * and exit labels.
 */
package com.solrolio.worker.geofence

import android.content.Context
import androidx.work.WorkerParameters
import app.media.capture.NetworkStateMonitor
import app.sync2.ProjectRepository
import com.solrolio.datasource.core.DataSourceResult
import logging.Logger

abstract class GeofenceEnterExitFlowWorker(
    context: Context,
    workerParams: WorkerParameters,
    projectRepository: ProjectRepository,
    networkStateProvider: NetworkStateMonitor
) : GeofenceFlowWorker(context, workerParams, projectRepository, networkStateProvider) {

    /**
     * This defaults to false, so a request without this key is handled as an exit.
     */
    val isEnterEvent: Boolean =
        inputData.getBoolean("key.is.enter.in.geofence.area", false)

    open suspend fun onEnterExitSuccess(
        isEnterEvent: Boolean,
        result: DataSourceResult<*>
    ) {
        // Subclasses can override to handle success
    }

    open suspend fun onEnterExitFailure(isEnterEvent: Boolean, error: String) {
        // Subclasses can override to handle failure
    }

    abstract val enterLabel: String
    abstract val exitLabel: String

    /**
     * The direction is taken as a parameter rather than read from the field, so the caller decides
     * which label and hook flag apply.
     */
    suspend fun handleEnterExitResult(
        isEnterEvent: Boolean,
        result: DataSourceResult<*>
    ) {
        val label = if (isEnterEvent) enterLabel else exitLabel

        when (result) {
            is DataSourceResult.Success -> {
                onEnterExitSuccess(isEnterEvent, result)
            }

            is DataSourceResult.Error -> {
                val errorMessage = result.dataSourceError.message
                onEnterExitFailure(isEnterEvent, errorMessage)
                Logger.instance.debug("📍$label API call in worker failed. Error: ${result.dataSourceError.message}")
            }
        }
    }
}
