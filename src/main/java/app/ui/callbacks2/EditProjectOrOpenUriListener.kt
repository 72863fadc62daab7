/*
 * Mode 0 calls the header's edit-project handler. Other modes need a Boolean argument, and only
 * for false do they send a view intent for the project's URI through the photo list model.
 */
package app.ui.callbacks2

import com.solrolio.view.customView.project.ProjectDetailsHeaderView
import app.photos3.PhotoListViewModel2

class EditProjectOrOpenUriListener(val target: Any, private val mode: Int): (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (mode) {
            0 -> (target as ProjectDetailsHeaderView).onEditProjectClicked()
            else -> when (value as Boolean) {
                false -> with(target as PhotoListViewModel2) {
                    // Without a project id, or when no URI is found for it, nothing is sent.
                    val projectId = projectRef.id ?: return Unit
                    uriProvider.uriOrNull(projectId)?.let { uri ->
                        intentUtils.createViewIntent(uri).let(intentEvent::send)
                    }
                }
                true -> {}
            }
        }
        return Unit
    }
}
