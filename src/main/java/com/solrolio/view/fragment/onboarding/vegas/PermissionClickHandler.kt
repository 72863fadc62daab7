package com.solrolio.view.fragment.onboarding.vegas

import app.ui.signalAsync
import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.enums.project.ProjectPermissionType
import viewmodel.ProjectPermissionViewModel

/**
 * Handles a click on a permission list item by signalling the event that
 * requests the missing permission.
 */
internal class PermissionClickHandler(
    private val receiver: ProjectPermissionViewModel,
) : (ProjectPermissionListItem) -> Unit {
    override fun invoke(item: ProjectPermissionListItem) {
        // Matched by type, not by the enum's declaration order: location sharing and precise
        // location lead to refreshEvent (location request), physical activity to saveEvent
        // (activity recognition), all-time location to retryEvent (the background location
        // dialog), battery to doneEvent. Granted items do nothing.
        when (item.projectPermissionType) {
            ProjectPermissionType.LOCATION_SHARING -> {
                if(!item.isGranted) {
                    receiver.refreshEvent.signalAsync()
                }
            }
            ProjectPermissionType.PRECISE_LOCATION_ACCESS -> {
                if(!item.isGranted) {
                    receiver.refreshEvent.signalAsync()
                }
            }
            ProjectPermissionType.ALL_TIME_LOCATION_ACCESS -> {
                if(!item.isGranted) {
                    receiver.retryEvent.signalAsync()
                }
            }
            ProjectPermissionType.PHYSICAL_ACTIVITY -> {
                if(!item.isGranted) {
                    receiver.saveEvent.signalAsync()
                }
            }
            ProjectPermissionType.BATTERY_OPTIMIZATION_PERMISSION -> {
                if(!item.isGranted) {
                    receiver.doneEvent.signalAsync()
                }
            }
        }
    }
}
