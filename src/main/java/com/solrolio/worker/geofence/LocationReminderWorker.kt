/*
 * Geofence worker that posts a location reminder for the project's id once the project is loaded.
 * It chooses the submit call by the enter flag and passes the result to the shared enter/exit
 * handler for hook dispatch and logging.
 */
package com.solrolio.worker.geofence

import android.content.Context
import androidx.work.WorkerParameters
import app.clockin.ClockInOutRequestBuilder
import app.media.capture.NetworkStateMonitor
import app.sync2.LocationReminderSubmit
import app.sync2.LocationReminderSubmitAlt
import app.sync2.NotificationRepository
import app.sync2.ProjectRepository
import com.solrolio.entity.request.LocationReminderRequest
import com.solrolio.entity.response.ProjectResponse
import logging.Logger

class LocationReminderWorker(
    context: Context,
    workerParams: WorkerParameters,
    projectRepository: ProjectRepository,
    val notificationRepository: NotificationRepository,
    val requestBuilder: ClockInOutRequestBuilder,
    networkStateProvider: NetworkStateMonitor
) : GeofenceEnterExitFlowWorker(context, workerParams, projectRepository, networkStateProvider) {

    override val enterLabel: String = "LocationReminder In"
    override val exitLabel: String = "LocationReminder Out"

    override suspend fun handleProject(project: ProjectResponse?) {
        // If the response or its project is null, the reminder is skipped without a message, and
        // the base flow still ends the job in success.
        val projectData = project?.project ?: return
        Logger.instance.info(
            "Location Reminder. Project details was fetched from Server-side. Project name is ${projectData.name} with ID: ${projectData._id}"
        )

        val request = LocationReminderRequest(projectData._id)

        // Enter events use LocationReminderSubmit and exit events use LocationReminderSubmitAlt.
        // Both go through the repository's apiCall with the same request.
        val result = if (isEnterEvent) {
            notificationRepository.apiCall { LocationReminderSubmit(notificationRepository, request)() }
        } else {
            notificationRepository.apiCall { LocationReminderSubmitAlt(notificationRepository, request)() }
        }

        handleEnterExitResult(isEnterEvent, result)
    }
}
