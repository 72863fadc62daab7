package com.solrolio.view.fragment.onboarding.vegas

import app.ui.signalAsync
import com.solrolio.entity.permission.ProjectPermissionListItem
import viewmodel.ProjectPermissionViewModel

/**
 * Handles a click on a permission list item by signalling the event that
 * requests the missing permission.
 */
internal class PermissionClickHandler(
    private val receiver: ProjectPermissionViewModel,
) : (ProjectPermissionListItem) -> Unit {
    override fun invoke(item: ProjectPermissionListItem) {
        // This matches on the enum's declaration order. Reordering or inserting permission types
        // silently changes which event fires.
        when (item.projectPermissionType.ordinal) {
            // Ordinals 0 and 1 both lead to refreshEvent. Granted items and ordinals above 4 do
            // nothing.
            0 -> {
                if(!item.isGranted) {
                    receiver.refreshEvent.signalAsync()
                }
            }
            1 -> {
                if(!item.isGranted) {
                    receiver.refreshEvent.signalAsync()
                }
            }
            3 -> {
                if(!item.isGranted) {
                    receiver.retryEvent.signalAsync()
                }
            }
            2 -> {
                if(!item.isGranted) {
                    receiver.saveEvent.signalAsync()
                }
            }
            4 -> {
                if(!item.isGranted) {
                    receiver.doneEvent.signalAsync()
                }
            }
        }
    }
}
