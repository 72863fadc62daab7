/*
 * Turns a tap on a permission checklist row into an action on the checklist view model. Each
 * branch acts only while the row's permission is not granted, so taps on granted rows do nothing.
 * Depending on the row, it either fires one of the view model's signal events or navigates to a
 * destination. The owning fragment observes those events and turns them into permission requests
 * or into closing the flow.
 */
package com.solrolio.view.fragment.permissions

import com.solrolio.entity.permission.ProjectPermissionListItem
import com.solrolio.enums.project.ProjectPermissionType
import app.ui.signalAsync
import androidx.navigation.ActionOnlyNavDirections
import app.permission.checklist.ProjectPermissionChecklistViewModel

class PermissionClickHandler(
    private val receiver: ProjectPermissionChecklistViewModel
) : (ProjectPermissionListItem) -> Unit {
    override fun invoke(item: ProjectPermissionListItem) {
        when (item.projectPermissionType) {
            ProjectPermissionType.PRECISE_LOCATION_ACCESS -> {
                if (item.isGranted.not()) {
                    // The fragment answers openSettingsEvent by requesting location, not by
                    // opening a settings screen.
                    receiver.openSettingsEvent.signalAsync()
                }
            }

            // The all-time row opens the background location dialog; its confirm makes the
            // fragment request background location.
            ProjectPermissionType.ALL_TIME_LOCATION_ACCESS -> {
                if (item.isGranted.not()) {
                    receiver.navigateTo(ActionOnlyNavDirections(2131361912))
                }
            }

            ProjectPermissionType.LOCATION_SHARING -> {
                if (item.isGranted.not()) {
                    receiver.navigateTo(ActionOnlyNavDirections(2131362045))
                }
            }

            ProjectPermissionType.PHYSICAL_ACTIVITY -> {
                if (item.isGranted.not()) {
                    // The fragment answers grantedEvent by requesting activity recognition.
                    receiver.grantedEvent.signalAsync()
                }
            }

            ProjectPermissionType.BATTERY_OPTIMIZATION_PERMISSION -> {
                if (item.isGranted.not()) {
                    receiver.finishEvent.signalAsync()
                }
            }
        }
    }
}
