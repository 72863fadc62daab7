/*
 * Builds no-argument callbacks: one submits the notification checklist item, the other calls d
 * with Unit on the host's eventFlow.
 */
package app.progress

import checklist.ChecklistHost
import com.solrolio.enums.ProgressType

fun notificationProgressAction(viewModel: ProgressChecklistViewModel): () -> Unit = {
    viewModel.submitProgressChecklist(ProgressType.ENABLE_NOTIFICATION)
}

fun checklistHostAction(host: ChecklistHost): () -> Unit = {
    host.eventFlow.d(Unit)
}
